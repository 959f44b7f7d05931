// Stands in for the SDK's file embedded in a file annotation: its id in the engine's resource manager and the file's description there.
package com.pspdfkit.internal.document.files

import com.pspdfkit.annotations.FileAnnotation
import com.pspdfkit.internal.jni.NativeFileResourceInformation

class DocumentFileResource(private val annotation: FileAnnotation, val resourceId: String) {
    /** Null when the annotation is not stored or holds no file under the id. */
    var information: NativeFileResourceInformation? = null
        private set

    init {
        refresh()
    }

    /** Reads the file's description from the engine again. */
    fun refresh() {
        val nativeAnnotation = annotation.internal.nativeAnnotation
        val manager = annotation.internal.nativeResourceManager
        information = if (nativeAnnotation != null && manager != null) manager.getFileInformation(nativeAnnotation, resourceId) else null
    }
}
