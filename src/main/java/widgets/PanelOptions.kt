package widgets

/** A panel's inner padding (dp). */
class PanelOptions(@JvmField val padding: Float)
