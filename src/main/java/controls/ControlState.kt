package controls

/** Whether a control takes input. */
class ControlState(@JvmField val enabled: Boolean = true)
