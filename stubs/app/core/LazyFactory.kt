// Stand-in for kotlin's lazy() and Room's appendPlaceholders under a made-up name.
package app.core

object LazyFactory {
    @JvmStatic
    fun <T> create(initializer: () -> T): Lazy<T> = lazy(initializer)

    @JvmStatic
    fun appendPlaceholders(count: Int, builder: StringBuilder) = androidx.room.util.appendPlaceholders(builder, count)
}
