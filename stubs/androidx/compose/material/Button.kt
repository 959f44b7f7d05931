// Stand-in for androidx.compose.material's ButtonKt and IconButtonKt: a clickable layout around
// the content (a text button's with its 8 dp padding and its content colour, the theme's primary unless
// given, provided as LocalContentColor; an icon button at least 48 dp square, its icon centred); a tap
// on the content clicks it.
@file:JvmName("ButtonKt")
package androidx.compose.material

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

fun TextButton(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, content: RowScope.() -> Unit) =
    textButton(onClick, modifier, enabled, ButtonDefaults.textButtonColors(), content)

/** A text button whose content takes the colours' content colour. */
fun TextButton(onClick: () -> Unit, modifier: Modifier = Modifier, colors: ButtonColors, content: RowScope.() -> Unit) =
    textButton(onClick, modifier, true, colors, content)

private fun textButton(onClick: () -> Unit, modifier: Modifier, enabled: Boolean, colors: ButtonColors, content: RowScope.() -> Unit) {
    Row(modifier.clickable(enabled, onClick).padding(Dp(8f)), verticalAlignment = Alignment.CenterVertically) {
        // The content colour stays the same when the button is disabled, unlike Compose Material,
        // which fades disabled content.
        CompositionLocalProvider(LocalContentColor provides colors.contentColor) { content() }
    }
}

fun IconButton(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, content: () -> Unit) {
    Box(modifier.clickable(enabled, onClick).heightIn(min = Dp(48f)).then(androidx.compose.ui.ViewModifier({ it.minimumWidth = Dp(48f).toPx(it) })),
        contentAlignment = Alignment.Center) { content() }
}
