// Stand-in for the SDK's Compose ToolbarTheme: provides the colour scheme to the toolbar content.
package theming

import androidx.compose.runtime.CompositionLocalProvider
import com.pspdfkit.compose.theme.LocalPdfColorScheme
import com.pspdfkit.compose.theme.UiColorScheme

fun ToolbarTheme(scheme: UiColorScheme, content: () -> Unit) {
    CompositionLocalProvider(LocalPdfColorScheme provides scheme, content = content)
}
