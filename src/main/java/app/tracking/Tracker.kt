/*
 * The one operation, remove, is keyed by the entry's string id.
 */
package app.tracking

/** Keeps the downloads of catalogue entries; [remove] drops an entry's downloaded files. */
interface Tracker {
    fun remove(entityId: String)
}
