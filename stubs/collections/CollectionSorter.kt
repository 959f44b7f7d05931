// Stand-in for kotlin.collections' CollectionsKt under a made-up name: sortedWith.
package collections

object CollectionSorter {
    @JvmStatic
    fun sortedWith(list: Iterable<Any?>, comparator: Comparator<in Any?>): List<Any?> = list.sortedWith(comparator)
}
