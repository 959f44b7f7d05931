package com.pspdfkit.internal.utilities.threading

import java.util.concurrent.locks.ReentrantReadWriteLock

/**
 * A read-write lock shared by id through LockStore; the lock and unlock calls must be paired by
 * the caller.
 */
internal class NamedReadWriteLock(
    val id: String,
    private val lockStore: LockStore
) : ReentrantReadWriteLock() {

    fun lockRead(): NamedReadWriteLock {
        readLock().lock()
        return this
    }

    fun lockWrite(): NamedReadWriteLock {
        writeLock().lock()
        return this
    }

    fun unlockRead() {
        readLock().unlock()
    }

    fun unlockWrite() {
        writeLock().unlock()
    }

    /**
     * Removes the entry from the store when the lock is finalized, unless a lock with the same id
     * created later already holds it.
     */
    fun finalize() {
        lockStore.removeLock(this)
    }
}
