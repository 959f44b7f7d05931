// Stands in for the SDK's redaction UI coordinator: follows the redaction annotations of the shown document and
// shows the redaction bar while there are some to apply, until the user dismisses it.
package com.pspdfkit.internal.ui.redaction

import com.pspdfkit.annotations.Annotation
import com.pspdfkit.annotations.AnnotationType
import com.pspdfkit.document.PdfDocument
import com.pspdfkit.internal.ui.RefreshContinuation
import com.pspdfkit.ui.DocumentCoordinator
import com.pspdfkit.ui.DocumentDescriptor
import java.util.EnumSet

internal class RedactionUiCoordinator(private val userInterfaceCoordinator: RefreshContinuation) : RedactionUiCallbacks {
    private val redactions = mutableSetOf<Annotation>()
    private var dismissed = false

    // Attached to a viewer's documents: nothing is known of them until one loads, so the bar is hidden.
    override fun onCoordinatorAttached(documentCoordinator: DocumentCoordinator) {
        redactions.clear()
        refresh()
    }

    override fun onDocumentLoaded(document: PdfDocument) {
        redactions.clear()
        redactions.addAll(document.annotationProvider.getAllAnnotationsOfType(EnumSet.of(AnnotationType.REDACT)))
        dismissed = false
        refresh()
    }

    override fun onDocumentVisible(documentDescriptor: DocumentDescriptor) {
        // Another document is shown: its redactions are read once it has loaded.
        redactions.clear()
        dismissed = false
        refresh()
    }

    override fun onAnnotationCreated(annotation: Annotation) {
        if (annotation.type == AnnotationType.REDACT && redactions.add(annotation)) {
            // A new redaction brings the bar back.
            dismissed = false
            refresh()
        }
    }

    // A changed or reordered redaction is still one to apply: the bar stays as it is.
    override fun onAnnotationUpdated(annotation: Annotation) = Unit

    override fun onAnnotationZOrderChanged(pageIndex: Int, oldOrder: List<Annotation>, newOrder: List<Annotation>) = Unit

    override fun onAnnotationRemoved(annotation: Annotation) {
        if (redactions.remove(annotation)) refresh()
    }

    override fun onRedactionDismissed() {
        dismissed = true
        refresh()
    }

    override fun isRedactionActive(): Boolean = redactions.isNotEmpty() && !dismissed

    private fun refresh() {
        userInterfaceCoordinator.setRedactionViewVisible(isRedactionActive())
    }
}
