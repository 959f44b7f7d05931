// Stand-in for the SDK's Compose theme under its shrunk name (x9.a_2): a provides the colour scheme
// to the content (theming.ToolbarTheme).
package x9

import com.pspdfkit.compose.theme.UiColorScheme

object a_2 {
    @JvmStatic
    fun a(scheme: UiColorScheme, content: h0.a_2, composer: Z.n_2, changed: Int) =
        theming.ToolbarTheme(scheme) { content.invoke(composer, 0) }
}
