/*
 * Connects the PDF UI fragment to caller-supplied Compose listeners. Document, page, click and
 * zoom events go to the matching DocumentListener callback when one is set, and otherwise fall
 * back to the inherited behaviour. Selection, deselection, scroll-state and immersive-mode events
 * are only forwarded. The hookups for those forwarded events happen only in onDocumentLoaded. The
 * listener fields and the two action lambdas are mutable and read when each event arrives, so
 * replacing them redirects later events without registering anything again.
 */
package com.pspdfkit.internal.jetpack.compose

import android.graphics.PointF
import android.view.MotionEvent
import androidx.lifecycle.Lifecycle
import com.pspdfkit.annotations.Annotation
import com.pspdfkit.annotations.configuration.AnnotationConfigurationRegistry
import com.pspdfkit.document.DocumentSaveOptions
import com.pspdfkit.document.PdfDocument
import com.pspdfkit.jetpack.compose.interactors.AnnotationListener
import com.pspdfkit.jetpack.compose.interactors.DocumentConnection
import com.pspdfkit.jetpack.compose.interactors.DocumentListener
import com.pspdfkit.jetpack.compose.interactors.UiListener
import com.pspdfkit.listeners.scrolling.DocumentScrollListener
import com.pspdfkit.listeners.scrolling.ScrollState
import com.pspdfkit.ui.ImmersiveModeCallback
import com.pspdfkit.ui.PdfUi
import com.pspdfkit.ui.PdfUiFragment
import com.pspdfkit.ui.special_mode.controller.AnnotationSelectionController
import com.pspdfkit.ui.special_mode.manager.AnnotationManager

internal class ComposePdfFragment :
    PdfUiFragment(),
    DocumentConnection,
    ImmersiveModeCallback,
    DocumentScrollListener {

    /**
     * Runs first in onDocumentLoaded, before any listener callback or default handling.
     */
    var documentLoadedAction: () -> Unit = {}
    /**
     * Receives the visibility flag that comes in through showToolbarMenu.
     */
    var toolbarVisibilityAction: (Boolean) -> Unit = { _: Boolean -> }

    /**
     * Each listener property starts as a freshly constructed listener, and the handlers read the
     * current value at event time, so an assignment takes effect from the next event on.
     */
    var documentListener: DocumentListener =
        DocumentListener()
    var annotationListener: AnnotationListener =
        AnnotationListener()
    var uiListener: UiListener =
        UiListener()

    /**
     * Maps the selection interface onto the private notify methods below; it is attached to the
     * PDF fragment only in onDocumentLoaded.
     */
    private val selectedListener: AnnotationManager.OnAnnotationSelectedListener = SelectionListenerAdapter(
        prepareCallback = ::shouldPrepareAnnotationSelection,
        selectionCallback = ::notifyAnnotationSelected,
        selectionFinishedCallback = ::notifyAnnotationSelectionFinished,
    )
    private val deselectedListener: AnnotationManager.OnAnnotationDeselectedListener = DeselectionListenerAdapter(
        deSelectionCallback = ::notifyAnnotationDeselected,
    )

    override val showToolbarMenu: (Boolean) -> Unit = ::notifyToolbarVisibilityChanged

    /**
     * Read from the inner PDF fragment on every access rather than cached.
     */
    override val annotationConfigurationRegistry: AnnotationConfigurationRegistry
        get() = requirePdfFragment().annotationConfiguration
    override val pdfUI: PdfUi
        get() = this

    override fun addAnnotationToPage(
        annotation: Annotation,
        selectImmediately: Boolean,
    ) {
        // If the inner PDF fragment is absent, the safe call drops the request and no annotation
        // is added.
        getPdfFragment()?.addAnnotationToPage(
            annotation,
            selectImmediately,
        )
    }

    override fun onDocumentLoaded(document: PdfDocument) {
        documentLoadedAction.invoke()

        // The safe call yields null only when no callback is set, and only then does the elvis run
        // the superclass default. A callback that returns a value replaces the default, and the
        // overrides below follow the same pattern.
        documentListener.onDocumentLoaded?.invoke(document)
            ?: super.onDocumentLoaded(document)

        // These listeners are registered on each load, after the document callback has run.
        requirePdfFragment().addOnAnnotationSelectedListener(selectedListener)
        requirePdfFragment().addOnAnnotationDeselectedListener(deselectedListener)
        requirePdfFragment().addDocumentScrollListener(this)
        // Makes the implementation report immersive-mode changes to isImmersiveModeEnabled below.
        implementation.setImmersiveModeCallback(this)
    }

    override fun onDocumentLoadFailed(exception: Throwable) {
        documentListener.onDocumentLoadFailed?.invoke(exception)
            ?: super.onDocumentLoadFailed(exception)
    }

    /**
     * Expression-bodied, so a non-null callback result becomes the return value in place of the
     * superclass result.
     */
    override fun onDocumentSave(document: PdfDocument, saveOptions: DocumentSaveOptions) =
        documentListener.onDocumentSave?.invoke(document, saveOptions)
            ?: super.onDocumentSave(document, saveOptions)

    override fun onDocumentSaved(document: PdfDocument) {
        documentListener.onDocumentSaved?.invoke(document)
            ?: super.onDocumentSaved(document)
    }

    override fun onDocumentSaveCancelled(document: PdfDocument?) {
        documentListener.onDocumentSaveCancelled?.invoke(document)
            ?: super.onDocumentSaveCancelled(document)
    }

    override fun onDocumentSaveFailed(document: PdfDocument, exception: Throwable) {
        documentListener.onDocumentSaveFailed?.invoke(document, exception)
            ?: super.onDocumentSaveFailed(document, exception)
    }

    /**
     * There is no fallback here: without a callback the change is ignored.
     */
    override fun isImmersiveModeEnabled(enabled: Boolean) {
        uiListener.onImmersiveModeEnabled?.invoke(enabled)
    }

    override fun onPageChanged(document: PdfDocument, pageIndex: Int) {
        documentListener.onPageChanged?.invoke(document, pageIndex)
            ?: super.onPageChanged(document, pageIndex)
    }

    override fun onPageClick(
        document: PdfDocument,
        pageIndex: Int,
        event: MotionEvent?,
        pagePosition: PointF?,
        clickedAnnotation: Annotation?,
    ) = documentListener.onPageClick?.invoke(
        document,
        pageIndex,
        event,
        pagePosition,
        clickedAnnotation,
    ) ?: super.onPageClick(
        document,
        pageIndex,
        event,
        pagePosition,
        clickedAnnotation,
    )

    override fun onPageUpdated(document: PdfDocument, pageIndex: Int) {
        documentListener.onPageUpdated?.invoke(document, pageIndex)
            ?: super.onPageUpdated(document, pageIndex)
    }

    override fun onDocumentClick() =
        documentListener.onDocumentClick?.invoke()
            ?: super.onDocumentClick()

    override fun onDocumentZoomed(document: PdfDocument, pageIndex: Int, scaleFactor: Float) {
        documentListener.onDocumentZoomed?.invoke(document, pageIndex, scaleFactor)
            ?: super.onDocumentZoomed(document, pageIndex, scaleFactor)
    }

    /**
     * Forwards the call only when the inner PDF fragment exists and has reached at least CREATED.
     * A fragment still at INITIALIZED, or a missing one (the comparison yields null, not true),
     * turns the call into a no-op.
     */
    override fun setPageIndex(pageIndex: Int) {
        if (getPdfFragment()?.lifecycle?.currentState?.let {
                it >= Lifecycle.State.CREATED
            } == true
        ) {
            getPdfFragment()?.setPageIndex(pageIndex)
        }
    }

    /**
     * Scroll positions are ignored; only state changes reach the UI listener.
     */
    override fun onDocumentScrolled(
        currX: Int,
        currY: Int,
        maxX: Int,
        maxY: Int,
        extendX: Int,
        extendY: Int,
    ) {
    }

    override fun onScrollStateChanged(state: ScrollState) {
        uiListener.onDocumentScroll?.invoke(state)
    }

    private fun notifyAnnotationSelected(annotation: Annotation, annotationCreated: Boolean) {
        annotationListener.onAnnotationSelected?.invoke(
            annotation,
            annotationCreated,
        )
    }

    /**
     * With no callback set, the elvis yields true, so the selection goes ahead by default.
     */
    private fun shouldPrepareAnnotationSelection(
        annotationSelectionController: AnnotationSelectionController,
        annotation: Annotation,
        annotationCreated: Boolean,
    ): Boolean =
        annotationListener.onPrepareAnnotationSelection?.invoke(
            annotationSelectionController,
            annotation,
            annotationCreated,
        ) ?: true

    private fun notifyAnnotationSelectionFinished(annotations: List<Annotation>, annotationCreated: Boolean) {
        annotationListener.onAnnotationSelectionFinished?.invoke(
            annotations,
            annotationCreated,
        )
    }

    private fun notifyAnnotationDeselected(annotation: Annotation, reselected: Boolean) {
        annotationListener.onAnnotationDeselected?.invoke(
            annotation,
            reselected,
        )
    }

    /**
     * Backs showToolbarMenu by passing the flag straight to toolbarVisibilityAction.
     */
    private fun notifyToolbarVisibilityChanged(visible: Boolean) {
        toolbarVisibilityAction.invoke(visible)
    }
}
