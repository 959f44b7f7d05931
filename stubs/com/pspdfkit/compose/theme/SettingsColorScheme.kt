// Stand-in for the SDK's Compose theme SettingsColorScheme: the settings view's colours.
package com.pspdfkit.compose.theme

import androidx.compose.ui.graphics.Color

data class SettingsColorScheme(
    val activeColor: Color,
    val inactiveBorderColor: Color,
    val sectionItemTextColor: Color,
    val backgroundColor: Color,
    val dividerColor: Color,
    val sectionTitleTextColor: Color,
    val sectionLabelTextColor: Color,
)
