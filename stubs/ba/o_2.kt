// Stands in for kotlin.collections' listOf under its shrunk name (ba.o_2): h0 lists its arguments.
package ba

object o_2 {
    @JvmStatic
    fun <T> h0(vararg elements: T): List<T> = elements.toList()
}
