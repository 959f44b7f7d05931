// Stand-in for the SDK's Compose UiTheme object: the colour scheme of the running composition.
package com.pspdfkit.compose.theme

object UiTheme {
    val colors: UiColorScheme get() = LocalPdfColorScheme.current
}
