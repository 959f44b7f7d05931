package widgets

/** Whether a panel is open. */
class PanelState(@JvmField var expanded: Boolean = true)
