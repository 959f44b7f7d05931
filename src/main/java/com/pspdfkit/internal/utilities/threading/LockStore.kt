/*
 * Hands out one NamedReadWriteLock per id for as long as that lock stays strongly reachable. The
 * map holds only weak references, so an unused lock can be collected, and its finalizer then
 * removes the entry.
 */
package com.pspdfkit.internal.utilities.threading

import java.lang.ref.WeakReference
import java.util.HashMap

internal class LockStore {
    private val locks = HashMap<String, WeakReference<NamedReadWriteLock>?>()

    fun getLock(lockId: String) =
        synchronized(locks) {
            val existingLock = locks[lockId]?.get()
            existingLock ?: NamedReadWriteLock(lockId, this).also {
                locks[lockId] = WeakReference(it)
            }
        }

    fun removeLock(lock: NamedReadWriteLock) {
        synchronized(locks) {
            // An entry that a later lock with the same id holds stays.
            locks[lock.id]?.get().let { if (it == null || it === lock) locks.remove(lock.id) }
        }
    }
}
