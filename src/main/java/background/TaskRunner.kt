package background

/** Holds the work a settings action hands to the background. */
class TaskRunner(@JvmField val source: suspend () -> Unit)
