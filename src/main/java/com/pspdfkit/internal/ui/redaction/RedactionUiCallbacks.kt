/*
 * Declares what a redaction UI coordinator must handle: annotation updates, changes of the visible
 * document, attaching to a DocumentCoordinator, dismissal, loaded documents, and reporting whether
 * redaction is active.
 */
package com.pspdfkit.internal.ui.redaction

import com.pspdfkit.annotations.AnnotationProvider
import com.pspdfkit.document.PdfDocument
import com.pspdfkit.ui.DocumentCoordinator

internal interface RedactionUiCallbacks : AnnotationProvider.OnAnnotationUpdatedListener, DocumentCoordinator.OnDocumentVisibleListener {
    fun onCoordinatorAttached(documentCoordinator: DocumentCoordinator)
    fun onRedactionDismissed()
    fun isRedactionActive(): Boolean
    fun onDocumentLoaded(document: PdfDocument)
}
