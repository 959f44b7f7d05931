package com.pspdfkit.internal.document.metadata

import com.pspdfkit.internal.jni.NativeDocumentMetadata
import com.pspdfkit.internal.model.InternalDocument

/**
 * Shared state for PDF and XMP metadata. Subclasses throw on writes when canEdit is false.
 */
internal abstract class BaseDocumentMetadata(document: InternalDocument, val canEdit: Boolean) {
    val nativeMetadata: NativeDocumentMetadata =
        NativeDocumentMetadata.create(document.nativeDocument)

    /**
     * Map name - value of document metadata, used as cache.
     */
    val metadataMap: MutableMap<String, String> = document.nativeDocument.metadata

    /**
     * `true` if this metadata are dirty and need to be saved.
     */
    private var unsavedChanges = false

    /**
     * Clears 'unsaved changes' flag.
     */
    fun clearUnsavedChanges() {
        synchronized(this) { unsavedChanges = false }
    }

    /**
     * Returns `true` if this metadata are dirty and need to be saved.
     */
    fun hasUnsavedChanges(): Boolean {
        // Locks the same monitor that subclass set calls hold while writing, so the flag is read
        // only between completed writes.
        synchronized(this) {
            return unsavedChanges
        }
    }

    fun setUnsavedChanges(unsavedChanges: Boolean) {
        this.unsavedChanges = unsavedChanges
    }
}
