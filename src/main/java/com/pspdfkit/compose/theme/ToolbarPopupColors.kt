/*
 * Holds the one background color that the Compose UI uses for the main toolbar popup.
 */
package com.pspdfkit.compose.theme

import androidx.compose.ui.graphics.Color

data class ToolbarPopupColors(
    val backgroundColor: Color,
)
