package app.storage

import com.google.android.gms.internal.measurement.FileLockHandle
import font.provider.FontProvider
import java.util.LinkedHashMap
import java.util.concurrent.locks.ReentrantLock

/**
 * Provides a shared in-process lock for a filename and, optionally, a [FileLockHandle] for it.
 */
class FileLock(filename: String, autoPersist: Boolean) {

    companion object {
        val locksMonitor = FontProvider(1)
        val locksByFile = LinkedHashMap<String, ReentrantLock>()
    }

    /**
     * The map is only read or written while holding locksMonitor, so two instances for the same
     * filename always get the same ReentrantLock.
     */
    val lock = synchronized(locksMonitor) {
        // Entries are never removed, so the map grows by one lock per distinct filename.
        locksByFile.getOrPut(filename) { ReentrantLock() }
    }

    /**
     * The handle is created only when autoPersist is true; callers must handle null otherwise.
     */
    val storage: FileLockHandle? = if (autoPersist) FileLockHandle(filename) else null
}
