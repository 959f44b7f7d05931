package app.state

// kind 0 = wraps a saved map in a MapHolder, any other kind = pass through
class MapWrapper(val kind: Int) : (Any?) -> Any? {

    /**
     * Kind 0 throws ClassCastException if the argument is not a Map; null stays null only for
     * other kinds.
     */
    override fun invoke(p1Raw: Any?): Any? {
        return when (kind) {
            0 -> {
                MapHolder(p1Raw as Map<Any?, Any?>)
            }
            else -> p1Raw
        }
    }

    companion object {
        val wrapInMap = MapWrapper(kind = 0)
        val identity = MapWrapper(kind = 1)
    }
}
