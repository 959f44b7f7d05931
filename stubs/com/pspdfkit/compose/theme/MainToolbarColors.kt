// Stand-in for the SDK's Compose theme MainToolbarColors: the main toolbar's colours.
package com.pspdfkit.compose.theme

import androidx.compose.ui.graphics.Color

data class MainToolbarColors(
    val toolbarBackground: Color,
    val toolbarContent: Color,
    val toolbarPopup: ToolbarPopupColors,
    val titleBackground: Color,
) {
    val backgroundColor: Color get() = toolbarBackground
    val textColor: Color get() = toolbarContent
    val popup: ToolbarPopupColors get() = toolbarPopup
    val titleTextColor: Color get() = titleBackground
}
