// Stand-in for kotlin.collections.EmptyList under a made-up name.
package collections

object EmptyListHolder {
    @JvmField
    val INSTANCE: List<Nothing> = emptyList()
}
