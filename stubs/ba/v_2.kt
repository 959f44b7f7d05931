// Stands in for kotlin.collections' EmptyList under its shrunk name (ba.v_2): a is the empty list.
package ba

object v_2 {
    @JvmField
    val a: List<Nothing> = emptyList()
}
