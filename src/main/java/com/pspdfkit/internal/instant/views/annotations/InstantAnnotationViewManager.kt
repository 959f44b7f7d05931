/*
 * Creates and recycles annotation views for an Instant PDF fragment. Stamp annotations that carry
 * a bitmap get InstantStampAnnotationView objects from a pool, and every other annotation is
 * handled by the inherited AnnotationViewManager logic. createAnnotationView takes a view from the
 * pool and recycleAnnotationView puts it back, and both keep the inherited list of annotation
 * views in step. isCompatibleAnnotationView ties every stamp annotation to the Instant stamp view
 * type.
 */
package com.pspdfkit.internal.instant.views.annotations

import android.content.Context
import com.pspdfkit.annotations.Annotation
import com.pspdfkit.annotations.AnnotationType
import com.pspdfkit.annotations.StampAnnotation
import com.pspdfkit.configuration.PdfConfiguration
import com.pspdfkit.instant.ui.InstantPdfFragment
import com.pspdfkit.internal.utilities.recycler.RecyclingPool
import com.pspdfkit.internal.views.annotations.AnnotationView
import com.pspdfkit.internal.views.annotations.AnnotationViewManager
import com.pspdfkit.ui.rendering.AnnotationOverlayRenderStrategy

class InstantAnnotationViewManager(context: Context, fragment: InstantPdfFragment, configuration: PdfConfiguration) :
    AnnotationViewManager(context, fragment, configuration) {
    /**
     * Shared by create and recycle; views put back here are handed out again before any new one is
     * built.
     */
    private val stampViewPool = RecyclingPool<InstantStampAnnotationView>(3)

    override fun createAnnotationView(annotation: Annotation, annotationRenderStrategy: AnnotationOverlayRenderStrategy.Strategy): AnnotationView<*> {
        // Stamp views need the loaded document when they are built, so creating any view without a
        // loaded document throws.
        val document = getFragment().document ?: throw IllegalStateException("Annotation view can be created only while document is loaded!")

        if (annotation.getType() === AnnotationType.STAMP && (annotation as StampAnnotation).hasBitmap()) {
            // Stamp views with bitmaps are taken from the pool, new ones are only created when it is empty.
            val stampView = stampViewPool.get { InstantStampAnnotationView(getContext(), getConfiguration(), document) }
            stampView.setAnnotation(annotation)
            // Only a successfully prepared view is added to the tracked list, but the view is
            // returned either way.
            if (prepareAnnotationView(stampView)) {
                getAnnotationViews().add(stampView)
            }
            return stampView
        }

        return super.createAnnotationView(annotation, annotationRenderStrategy)
    }

    override fun recycleAnnotationView(annotationView: AnnotationView<*>) {
        // Pooled stamp views go back to the pool and are dropped from the tracked list here,
        // instead of going through the inherited recycling.
        if (annotationView is InstantStampAnnotationView) {
            stampViewPool.recycle(annotationView)
            getAnnotationViews().remove(annotationView)
        } else {
            super.recycleAnnotationView(annotationView)
        }
    }

    override fun isCompatibleAnnotationView(annotationView: AnnotationView<*>): Boolean {
        val annotation = annotationView.annotation ?: return false
        // Any stamp, with or without a bitmap, is compatible only with an
        // InstantStampAnnotationView, and a view with no annotation never is.
        if (annotation.getType() === AnnotationType.STAMP) {
            return (annotationView is InstantStampAnnotationView)
        }
        return super.isCompatibleAnnotationView(annotationView)
    }
}
