/*
 * Implementers expose a single String sortKey that orders them.
 */
package app.sorting

/** An item sorted by its key. */
interface SortKeyHolder {
    val sortKey: String
}
