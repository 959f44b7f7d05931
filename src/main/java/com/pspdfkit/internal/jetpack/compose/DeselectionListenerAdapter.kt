/*
 * Forwards each deselection event from the annotation manager to a single lambda, passing the
 * annotation and the reselected flag through unchanged.
 */
package com.pspdfkit.internal.jetpack.compose

import com.pspdfkit.annotations.Annotation
import com.pspdfkit.ui.special_mode.manager.AnnotationManager

internal class DeselectionListenerAdapter(
    private val deSelectionCallback: (Annotation, Boolean) -> Unit,
) : AnnotationManager.OnAnnotationDeselectedListener {
    override fun onAnnotationDeselected(annotation: Annotation, reselected: Boolean) {
        deSelectionCallback.invoke(annotation, reselected)
    }
}
