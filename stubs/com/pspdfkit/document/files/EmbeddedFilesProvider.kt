// Stand-in for the SDK's embedded files provider: the files stored in the document, from the
// document's embedded files and, when asked, its file attachment annotations.
package com.pspdfkit.document.files

import com.pspdfkit.internal.annotations.StringMatchPredicate
import com.pspdfkit.internal.jni.NativeDocument
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.j_2

class EmbeddedFilesProvider(private val document: NativeDocument) {
    fun getEmbeddedFiles(includeFileAnnotations: Boolean): List<EmbeddedFile> =
        document.getEmbeddedFiles(includeFileAnnotations).map { EmbeddedFile(it.name, it.size, it.description) { it.readBytes() } }

    /** The file of that name; completes empty when there is none. */
    fun getEmbeddedFileWithFileNameAsync(fileName: String, includeFileAnnotations: Boolean): j_2<EmbeddedFile> =
        j_2(Maybe.fromCallable { getEmbeddedFiles(includeFileAnnotations).find { StringMatchPredicate(fileName, 1).test(it) } })
}
