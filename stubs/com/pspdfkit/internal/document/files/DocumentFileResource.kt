// Stands in for the SDK's file embedded in a file annotation, under its id in the engine's resource manager.
package com.pspdfkit.internal.document.files

import com.pspdfkit.annotations.FileAnnotation

class DocumentFileResource(annotation: FileAnnotation, resourceId: String) {
    /** Reads the file's description from the engine again; nothing of it is kept or read in this build. */
    fun refresh() {}
}
