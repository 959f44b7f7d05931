// Stand-in for the SDK's Compose default listeners: listener sets with only the given handlers, and the default
// page-click, zoom and selection handlers.
package com.pspdfkit.jetpack.compose.interactors

import android.graphics.PointF
import android.view.MotionEvent
import com.pspdfkit.annotations.Annotation
import com.pspdfkit.document.DocumentSaveOptions
import com.pspdfkit.document.PdfDocument
import com.pspdfkit.ui.special_mode.controller.AnnotationSelectionController

object DefaultListeners {
    /** Compose stability flag that callers pass on. */
    const val `$stable` = 0

    fun documentListeners(
        onDocumentLoaded: ((PdfDocument) -> Unit)? = null,
        onDocumentLoadFailed: ((Throwable) -> Unit)? = null,
        onDocumentSave: ((PdfDocument, DocumentSaveOptions) -> Boolean)? = null,
        onDocumentSaved: ((PdfDocument) -> Unit)? = null,
        onDocumentSaveFailed: ((PdfDocument, Throwable) -> Unit)? = null,
        onDocumentSaveCancelled: ((PdfDocument?) -> Unit)? = null,
        onPageClick: ((PdfDocument, Int, MotionEvent?, PointF?, Annotation?) -> Boolean)? = null,
        onDocumentClick: (() -> Boolean)? = null,
        onPageChanged: ((PdfDocument, Int) -> Unit)? = null,
        onDocumentZoomed: ((PdfDocument, Int, Float) -> Unit)? = null,
        onPageUpdated: ((PdfDocument, Int) -> Unit)? = null,
    ): DocumentListener = DocumentListener(
        onDocumentLoaded, onDocumentLoadFailed, onDocumentSave, onDocumentSaved, onDocumentSaveFailed,
        onDocumentSaveCancelled, onPageClick, onDocumentClick, onPageChanged, onDocumentZoomed, onPageUpdated,
    )

    fun annotationListeners(): AnnotationListener = AnnotationListener()

    /** The default page-click handler: the click is not taken, so the viewer handles it. */
    @JvmStatic
    fun onPageClick(document: PdfDocument, pageIndex: Int, event: MotionEvent?, pagePosition: PointF?, annotation: Annotation?): Boolean = false

    /** The default zoom handler: a finished zoom needs nothing more. */
    @JvmStatic
    fun onDocumentZoomed(document: PdfDocument, pageIndex: Int, scaleFactor: Float): Any = Unit

    /** The default selection check: every annotation may be selected. */
    @JvmStatic
    fun onPrepareAnnotationSelection(controller: AnnotationSelectionController, annotation: Annotation, annotationCreated: Boolean): Boolean = true

    fun uiListeners(): UiListener = UiListener()

    /** The default listeners' empty bodies: each takes its value and does nothing more. */
    @JvmStatic
    fun defaultBooleanListener(value: Boolean): Any = Unit

    @JvmStatic
    fun defaultScrollStateListener(state: com.pspdfkit.listeners.scrolling.ScrollState): Any = Unit

    @JvmStatic
    fun defaultDocumentListener(document: PdfDocument): Any = Unit

    @JvmStatic
    fun defaultErrorListener(error: Throwable): Any = Unit

    @JvmStatic
    fun defaultDocumentCallback(document: PdfDocument): Any = Unit

    @JvmStatic
    fun defaultDocumentHandler(document: PdfDocument): Any = Unit
}
