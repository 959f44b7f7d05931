/*
 * Clipboard source for a stamp that holds either the copied annotation or an image uri, whichever
 * its constructor was given, and reports content while either is present.
 */
package com.pspdfkit.internal.annotations.clipboard.sources

import android.net.Uri
import com.pspdfkit.annotations.StampAnnotation

/**
 * Holds one clipboard item that becomes a stamp: a copied stamp annotation, or the uri of a
 * copied image (the stamp is made from the image when it is pasted).
 */
internal class StampAnnotationSource : AnnotationSource {

    var uri: Uri? = null
        /**
         * Only clear changes it after construction.
         */
        private set

    constructor(annotation: StampAnnotation) {
        this.annotation = annotation
    }

    constructor(uri: Uri) {
        this.uri = uri
    }

    override fun hasContent(): Boolean = annotation != null || uri != null

    override fun clear() {
        super.clear()
        uri = null
    }
}
