// Stand-in for the SDK's embedded files provider: the files stored in the document, from the
// document's embedded files and, when asked, its file attachment annotations.
package com.pspdfkit.document.files

import com.pspdfkit.internal.jni.NativeDocument

class EmbeddedFilesProvider(private val document: NativeDocument) {
    fun getEmbeddedFiles(includeFileAnnotations: Boolean): List<EmbeddedFile> =
        document.getEmbeddedFiles(includeFileAnnotations).map { EmbeddedFile(it.name, it.size, it.description) }
}
