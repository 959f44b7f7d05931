package com.pspdfkit.jetpack.compose.interactors

import android.graphics.PointF
import android.view.MotionEvent
import com.pspdfkit.annotations.Annotation
import com.pspdfkit.document.DocumentSaveOptions
import com.pspdfkit.document.PdfDocument

/**
 * Listener that will be called when the document triggers any events.
 *
 * @param onDocumentLoaded Called when the document was loaded in the view.
 * @param onDocumentLoadFailed Called when the document could not be loaded.
 * @param onDocumentSave Called when the document will be saved to disk.
 * @param onDocumentSaved Called when the document was successfully saved to the disk.
 * @param onDocumentSaveFailed Called if there was a checked error while saving the document.
 * @param onDocumentSaveCancelled Called if the saving was cancelled programmatically.
 * @param onPageClick Called when user taps on the page.
 * @param onDocumentClick Called when the user taps on an empty area on a page.
 * @param onPageChanged Called when the current page of a document changes.
 * @param onDocumentZoomed Called when a zoom interaction finished with a new zoom scale.
 * @param onPageUpdated Called when a document is reloaded - when document is modified and reloaded.
 */
class DocumentListener(
    val onDocumentLoaded: ((document: PdfDocument) -> Unit)? = null,
    val onDocumentLoadFailed: ((exception: Throwable) -> Unit)? = null,
    val onDocumentSave: ((document: PdfDocument, saveOptions: DocumentSaveOptions) -> Boolean)? = null,
    val onDocumentSaved: ((document: PdfDocument) -> Unit)? = null,
    val onDocumentSaveFailed: ((document: PdfDocument, exception: Throwable) -> Unit)? = null,
    val onDocumentSaveCancelled: ((document: PdfDocument?) -> Unit)? = null,
    val onPageClick: ((document: PdfDocument, pageIndex: Int, motionEvent: MotionEvent?, pagePosition: PointF?, tappedAnnotation: Annotation?) -> Boolean)? = null,
    val onDocumentClick: (() -> Boolean)? = null,
    val onPageChanged: ((document: PdfDocument, pageIndex: Int) -> Unit)? = null,
    val onDocumentZoomed: ((document: PdfDocument, pageIndex: Int, scaleFactor: Float) -> Unit)? = null,
    val onPageUpdated: ((document: PdfDocument, pageIndex: Int) -> Unit)? = null
)
