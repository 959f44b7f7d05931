/*
 * Holds a free-text annotation as clipboard content. It is built either from raw text, which makes
 * a new annotation with a 100 by 100 rect and text size 12, or from an existing
 * FreeTextAnnotation. Equality and hashing compare only the annotation contents.
 */
package com.pspdfkit.internal.annotations.clipboard.sources

import android.graphics.RectF
import com.pspdfkit.annotations.FreeTextAnnotation
import java.util.Objects

internal class FreeTextSource : AnnotationSource {

    constructor(text: String) {
        this.annotation = createAnnotation(text)
    }

    private fun createAnnotation(text: String): FreeTextAnnotation {
        val annotation = FreeTextAnnotation(0, RectF(0f, 0f, 100f, 100f), text)
        annotation.textSize = 12f
        return annotation
    }

    internal constructor(annotation: FreeTextAnnotation) {
        this.annotation = annotation
    }

    /**
     * Edits the current annotation's contents in place; if the annotation is null, for example
     * after clear(), it builds a new one from the text.
     */
    fun setText(text: String) {
        val annotation = annotation
        if (annotation is FreeTextAnnotation) {
            annotation.contents = text
        } else {
            this.annotation = createAnnotation(text)
        }
    }

    /**
     * False when there is no FreeTextAnnotation or its contents are null or empty.
     */
    override fun hasContent(): Boolean {
        val textAnnotation = annotation as? FreeTextAnnotation
        return textAnnotation?.let {
          !it.contents.isNullOrEmpty()} ?: false
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FreeTextSource) {
            return false
        }
        // Two sources whose annotations are both null count as equal.
        return this.annotation?.contents == other.annotation?.contents
    }

    override fun hashCode(): Int {
        // Null contents hash as 0, so equal contents always give equal hashes.
        return Objects.hash(this.annotation?.contents ?: 0)
    }
}
