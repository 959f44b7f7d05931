/*
 * Forwards the three annotation-selection callbacks of the annotation manager to lambdas supplied
 * at construction, passing every argument through unchanged. The prepare callback also returns its
 * lambda's Boolean, while the other two return nothing.
 */
package com.pspdfkit.internal.jetpack.compose

import com.pspdfkit.annotations.Annotation
import com.pspdfkit.ui.special_mode.controller.AnnotationSelectionController
import com.pspdfkit.ui.special_mode.manager.AnnotationManager

internal class SelectionListenerAdapter(
    private val prepareCallback: (AnnotationSelectionController, Annotation, Boolean) -> Boolean,
    private val selectionCallback: (Annotation, Boolean) -> Unit,
    private val selectionFinishedCallback: (List<Annotation>, Boolean) -> Unit,
) : AnnotationManager.OnAnnotationSelectedListener {
    override fun onPrepareAnnotationSelection(
        controller: AnnotationSelectionController,
        annotation: Annotation,
        annotationCreated: Boolean,
    ): Boolean {
        // The lambda's Boolean is returned to the annotation manager as it is, so the supplied
        // lambda alone decides the answer.
        return prepareCallback.invoke(controller, annotation, annotationCreated)
    }

    override fun onAnnotationSelected(annotation: Annotation, annotationCreated: Boolean) {
        selectionCallback.invoke(annotation, annotationCreated)
    }

    override fun onAnnotationSelectionFinished(
        annotation: List<Annotation>,
        annotationCreated: Boolean,
    ) {
        selectionFinishedCallback.invoke(annotation, annotationCreated)
    }
}
