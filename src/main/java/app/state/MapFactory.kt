package app.state

import java.util.LinkedHashMap

// kind 0 = new empty MapHolder, any other kind returns null
class MapFactory(val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            // Each call returns a new holder with its own insertion-ordered map, so holders never
            // share storage.
            0 -> MapHolder<Any?, Any?>(LinkedHashMap())
            else -> null
        }
    }

    companion object {
        val newMap = MapFactory(kind = 0)
        val nullSupplier = MapFactory(kind = 1)
    }
}
