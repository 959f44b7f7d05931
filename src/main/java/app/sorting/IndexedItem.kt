/*
 * Implementers expose a single Int index that orders them.
 */
package app.sorting

/** An item sorted by its index. */
interface IndexedItem {
    val index: Int
}
