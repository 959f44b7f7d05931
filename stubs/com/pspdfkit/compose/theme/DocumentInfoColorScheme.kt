// Stand-in for the SDK's Compose theme DocumentInfoColorScheme: the document info view's colours.
package com.pspdfkit.compose.theme

import androidx.compose.ui.graphics.Color

data class DocumentInfoColorScheme(
    val backgroundColor: Color,
    val groupTitleTextColor: Color,
    val itemTitleTextColor: Color,
    val itemValueTextColor: Color,
    val itemValueHintTextColor: Color,
    val groupIconColor: Color,
    val fabBackgroundColor: Color,
    val fabIconColor: Color,
)
