package actions

/** How a container shows its content: faded in and out, or at once. */
class ContentOptions(@JvmField val fade: Boolean = true)
