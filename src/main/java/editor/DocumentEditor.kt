/*
 * A single-method interface, so a lambda taking the target Uri can implement it.
 */
package editor

import android.net.Uri

/** Edits a document's pages; the result is written to the file chosen. */
fun interface DocumentEditor {
    fun saveDocument(uri: Uri)
}
