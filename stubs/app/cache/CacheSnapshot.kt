// Stands in for the image cache's snapshot type (made-up name app.cache.CacheSnapshot): an entry's data and metadata, closed when read.
package app.cache

import app.metadata.SnapshotMetadata
import okio.BufferedSource

abstract class CacheSnapshot {
    abstract val metadata: SnapshotMetadata

    abstract fun data(): BufferedSource

    abstract fun close()
}
