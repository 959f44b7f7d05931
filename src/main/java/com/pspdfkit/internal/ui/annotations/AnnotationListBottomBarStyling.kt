/*
 * Holds the bottom bar's packed colour ints and the edit icon's drawable resource id.
 */
package com.pspdfkit.internal.ui.annotations

data class AnnotationListBottomBarStyling(
    val backgroundColor: Int,
    val iconColor: Int,
    val editingIcon: Int
)
