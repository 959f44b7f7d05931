package routes

/** A screen's route. */
class Route(@JvmField val path: String)
