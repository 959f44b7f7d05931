// Stand-in for androidx.compose.material's ButtonKt and IconButtonKt: a clickable layout around
// the content (a text button's with its 8 dp padding, an icon button at least 48 dp square, its
// icon centred); a tap on the content clicks it.
@file:JvmName("ButtonKt")
package androidx.compose.material

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

fun TextButton(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, content: RowScope.() -> Unit) {
    Row(modifier.clickable(enabled, onClick).padding(Dp(8f)), verticalAlignment = Alignment.CenterVertically, content = content)
}

/** A text button whose content texts take the colours' content colour. */
fun TextButton(onClick: () -> Unit, modifier: Modifier = Modifier, colors: ButtonColors, content: RowScope.() -> Unit) {
    TextButton(onClick, modifier then androidx.compose.ui.ViewModifier({}, after = { view -> view.tintTexts(colors.contentColor) }), true, content)
}

private fun android.view.View.tintTexts(color: androidx.compose.ui.graphics.Color) {
    if (!color.isSpecified) return
    if (this is android.widget.TextView) setTextColor(color.toArgb())
    if (this is android.view.ViewGroup) for (i in 0 until childCount) getChildAt(i).tintTexts(color)
}

fun IconButton(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, content: () -> Unit) {
    Box(modifier.clickable(enabled, onClick).heightIn(min = Dp(48f)).then(androidx.compose.ui.ViewModifier({ it.minimumWidth = Dp(48f).toPx(it) })),
        contentAlignment = Alignment.Center) { content() }
}
