/*
 * Reads and writes XMP metadata entries by key and XML namespace through the native metadata
 * object from the base class. Reads query the native side on each call with no cache. Writes check
 * canEdit, wrap the string in a native XMP record and mark unsaved changes while holding the lock
 * on this instance.
 */
package com.pspdfkit.internal.document.metadata

import com.pspdfkit.document.PdfValue
import com.pspdfkit.document.metadata.DocumentXmpMetadata
import com.pspdfkit.internal.document.PdfValueConverter
import com.pspdfkit.internal.jni.NativeXMPMetadataRecord
import com.pspdfkit.internal.model.InternalDocument

internal class DocumentXmpMetadataImpl(document: InternalDocument, canEdit: Boolean) :
    BaseDocumentMetadata(document, canEdit), DocumentXmpMetadata {

    override fun get(
        key: String,
        xmlNamespace: String
    ): PdfValue? {
        val nativeObject = nativeMetadata.getFromXMP(key, xmlNamespace, 0)
        return PdfValueConverter.fromNativeObject(nativeObject)
    }

    override fun set(
        key: String,
        value: String?,
        namespace: String,
        namespacePrefix: String
    ) {
        if (!canEdit) {
            throw UnsupportedOperationException("Document metadata are read-only!")
        }

        synchronized(this) {
            nativeMetadata.setInXMP(
                    key,
                    NativeXMPMetadataRecord(value, null, false),
                    namespace,
                    namespacePrefix,
                    0
            )
            setUnsavedChanges(true)
        }
    }
}
