/*
 * Callers pass a GuardedBlock and get back whatever that block returns.
 */
package app.store

import sync.GuardedBlock

/** Runs a block alone, inside one transaction of the store. */
interface GuardedStore {
    fun <T> runGuarded(block: GuardedBlock<T>): T
}
