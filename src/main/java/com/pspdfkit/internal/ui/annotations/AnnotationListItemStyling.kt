/*
 * Holds the row's packed colour ints, plus the icon value passed to DpUtils.getDragHandle.
 */
package com.pspdfkit.internal.ui.annotations

data class AnnotationListItemStyling(
    val backgroundColor: Int,
    val defaultTextColor: Int,
    val defaultInfoTextColor: Int,
    val dragHandleIcon: Int,
    val dragHandleIconColor: Int
)
