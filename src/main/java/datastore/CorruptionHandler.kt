/*
 * Returns what replaces the store's content after the given read failure.
 */
package datastore

/** Decides what a store holds when its file turns out corrupted. */
interface CorruptionHandler {
    fun handleCorruption(ex: CorruptionException): Any?
}
