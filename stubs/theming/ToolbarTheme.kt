// Stand-in for the SDK's Compose ToolbarTheme (AppTheme elsewhere): provides the colour scheme to the toolbar content.
package theming

import androidx.compose.runtime.CompositionLocalProvider
import com.pspdfkit.compose.theme.LocalPdfColorScheme
import com.pspdfkit.compose.theme.UiColorScheme

fun ToolbarTheme(scheme: UiColorScheme, content: () -> Unit) {
    CompositionLocalProvider(LocalPdfColorScheme provides scheme, content = content)
}

fun AppTheme(colors: UiColorScheme, content: () -> Unit) = ToolbarTheme(colors, content)
