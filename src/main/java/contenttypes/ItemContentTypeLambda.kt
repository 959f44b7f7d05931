/*
 * Gives each list item's Java class as its content type; a null item gives null.
 */
package contenttypes

/** A list's content type of item i: the class of its entry (kind names the list: packs, categories, entries). */
class ItemContentTypeLambda(@JvmField val kind: Int, @JvmField val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = items[index]?.javaClass
}
