/*
 * Holds a Mutex together with an optional RefreshContinuation subscriber, and compares instances
 * by value on both.
 */
package app.session

import app.refresh.RefreshContinuation
import kotlinx.coroutines.sync.Mutex

class Dependency(
    mutex: Mutex
) {
    val mutex: Mutex = mutex
    var subscriber: RefreshContinuation? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Dependency) return false

        if (mutex != other.mutex) return false
        if (subscriber != other.subscriber) return false

        return true
    }

    override fun hashCode(): Int {
        var result = mutex.hashCode()
        // The hash depends on the mutable subscriber, so setting it changes the hash of an
        // instance that is already in a hash-based collection.
        result = 31 * result + (subscriber?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "Dependency(mutex=$mutex, subscriber=$subscriber)"
}
