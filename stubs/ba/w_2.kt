// Stands in for kotlin.collections' EmptyMap under its shrunk name (ba.w_2): a is the empty map.
package ba

object w_2 {
    @JvmField
    val a: Map<String, String?> = emptyMap()
}
