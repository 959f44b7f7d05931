package widgets

/** A panel's background (a packed Color). */
class PanelStyle(@JvmField val background: Long)
