package com.pspdfkit.internal.annotations

import com.pspdfkit.internal.views.outline.annotations.OutlineAnnotationItem

/** What the annotation list's rows do to the list: remove an item that is swiped away. */
internal class AnnotationActions(
    val onDeleteConfirmed: (OutlineAnnotationItem) -> Unit,
)
