// Stands in for ktor's ByteReadChannel (shrunk io.ktor.utils.io.p_2): reads hand the channel's buffered bytes to a consumer.
package io.ktor.utils.io

import java.nio.ByteBuffer

interface p_2 {
    val isClosedForRead: Boolean

    /** Suspends until at least [min] bytes are buffered (or the channel closes), then hands them to [consumer]. */
    suspend fun read(min: Int, consumer: (ByteBuffer) -> Unit)
}
