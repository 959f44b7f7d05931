// Stand-in for the SDK's Compose annotation listeners: optional handlers for selection events.
package com.pspdfkit.jetpack.compose.interactors

import com.pspdfkit.annotations.Annotation
import com.pspdfkit.ui.special_mode.controller.AnnotationSelectionController

class AnnotationListener(
    val onPrepareAnnotationSelection: ((AnnotationSelectionController, Annotation, Boolean) -> Boolean)? = null,
    val onAnnotationSelected: ((Annotation, Boolean) -> Unit)? = null,
    val onAnnotationSelectionFinished: ((List<Annotation>, Boolean) -> Unit)? = null,
    val onAnnotationDeselected: ((Annotation, Boolean) -> Unit)? = null,
)
