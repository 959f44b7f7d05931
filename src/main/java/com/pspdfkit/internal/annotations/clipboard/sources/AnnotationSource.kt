/*
 * Wraps an annotation as a clipboard entry and builds such entries from either an annotation or
 * Android ClipData. fromAnnotation picks the FreeTextSource or StampAnnotationSource subclass by
 * the annotation's type and otherwise uses this base class. fromClipData reads only the first clip
 * item, checks for an image before plain text, and reuses a matching source from oldSources before
 * it creates a new one. The base hasContent always returns false, and clear() drops the held
 * annotation.
 */
package com.pspdfkit.internal.annotations.clipboard.sources

import android.content.ClipData
import android.text.TextUtils
import com.pspdfkit.annotations.Annotation
import com.pspdfkit.annotations.FreeTextAnnotation
import com.pspdfkit.annotations.StampAnnotation

internal open class AnnotationSource private constructor(open var annotation: Annotation?) {

    open fun hasContent(): Boolean = false

    open val hasAnnotation: Boolean
        get() = this.annotation != null

    /**
     * Subclass constructors that make no explicit super call come through here, start with a null
     * annotation, and then assign their own.
     */
    constructor() : this(null)

    open fun clear() {
        this.annotation = null
    }

    companion object {
        fun fromAnnotation(annotation: Annotation): AnnotationSource {
            // Only detached annotations are accepted; an annotation still attached to a document
            // makes this throw IllegalStateException.
            if (annotation.isAttached) {
                throw IllegalStateException("Annotation must be detached from document before it can be added to clipboard!")
            }
            if (annotation is FreeTextAnnotation) {
                return FreeTextSource(annotation)
            }
            return if (annotation is StampAnnotation) {
                StampAnnotationSource(annotation)
            } else AnnotationSource(annotation)
        }

        /**
         * Returns null when the clip is neither an image nor plain text, when the image item has
         * no URI, or when the text is null or empty.
         */
        fun fromClipData(clipData: ClipData, oldSources: List<AnnotationSource>): AnnotationSource? {
            val isImage = clipData.description.hasMimeType("image/*")
            val isText = clipData.description.hasMimeType("text/plain")
            if (isImage) {
                val uri = clipData.getItemAt(0).uri ?: return null

                // Check if we already have an annotation for this image.
                val oldImageSource = oldSources.firstOrNull { it is StampAnnotationSource && it.uri == uri }
                if (oldImageSource != null) {
                    return oldImageSource
                }
                return StampAnnotationSource(uri)
            } else if (isText) {
                val text = clipData.getItemAt(0).text
                if (text == null || TextUtils.isEmpty(text)) {
                    return null
                }

                // Reuse an existing text source instead of creating another annotation.
                val existingTextSource = oldSources.filterIsInstance<FreeTextSource>().firstOrNull()
                // The first FreeTextSource in oldSources is changed in place, so any holder of
                // that instance sees the new text.
                if (existingTextSource != null) {
                    existingTextSource.setText(text.toString())
                    return existingTextSource
                } else {
                    return FreeTextSource(text.toString())
                }
            }

            return null
        }
    }
}
