/*
 * Turns the library's indexing callbacks for a known set of uids into channel sends, and ends the
 * channel once the whole set is done.
 */
package app.indexing

import com.pspdfkit.document.library.PdfLibrary
import kotlinx.coroutines.channels.ProducerScope

/**
 * Library listener for one indexing run: sends each finished uid of [uids] to [scope] and closes it
 * once all of them are done.
 */
class AssetDownloadDaoHelper(
    uids: Set<String>,
    private val scope: ProducerScope<String>,
    @Suppress("UNUSED_PARAMETER") flag: Boolean,
) : PdfLibrary.LibraryIndexingListener {
    /**
     * A private copy, so the caller's set stays unchanged.
     */
    private val remaining = uids.toMutableSet()

    override fun onIndexingStarted(uid: String) = Unit

    override fun onIndexingFinished(uid: String) {
        synchronized(remaining) {
            // Unknown or repeated uids return early, so each uid is sent only once.
            if (!remaining.remove(uid)) return
            scope.trySend(uid)
            if (remaining.isEmpty()) scope.channel.close()
        }
    }
}
