/*
 * Exposes an optional buffered source as a cache snapshot, and guards reads with a closed flag
 * held under the instance lock.
 */
package app.cache

import app.metadata.SnapshotMetadata
import app.util.closeQuietly
import okio.BufferedSource

/** A snapshot of the values for an entry. */
internal class DiskSnapshot constructor(
    private val dataSource: BufferedSource?,
    override val metadata: SnapshotMetadata
) : CacheSnapshot() {
    private var closed :Boolean = false

    @Synchronized
    override fun data(): BufferedSource {
        check(!closed) { "closed" }
        // Throws if the snapshot was built with a null source.
        return dataSource!!
    }

    @Synchronized
    override fun close() {
        closed = true
        dataSource?.let { closeQuietly(it) }
    }
}
