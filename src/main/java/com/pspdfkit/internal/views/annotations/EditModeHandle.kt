package com.pspdfkit.internal.views.annotations

import com.pspdfkit.internal.views.annotations.AnnotationResizeView.HandlePosition

/**
 * Holds additional information about the handle touched for each mode.
 *
 * @param scaleHandle touched for resizing mode, or null when currently not used
 * @param editHandle touched for editing mode, or -1 when no edit handle is touched
 */
internal data class EditModeHandle(
    val scaleHandle: HandlePosition? = null,
    val editHandle: Int = -1
)
