// Stand-in for androidx.compose.material's DividerKt: a line as a view of the colour, as thick as
// given, after the start indent.
@file:JvmName("DividerKt")
package androidx.compose.material

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.ViewModifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * The default colour is fixed here, where Compose Material derives it from the theme's onSurface
 * colour.
 */
fun Divider(modifier: Modifier = Modifier, color: Color = Color(0x1F000000), thickness: Dp = Dp(1f), startIndent: Dp = Dp(0f)) {
    val composer = currentComposer as ComposerImpl
    val line = View(composer.root.context)
    line.setBackgroundColor(color.toArgb())
    composer.emit(line, ViewModifier({ view ->
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = thickness.toPx(view)
        params.marginStart = startIndent.toPx(view)
        view.layoutParams = params
    }) then modifier)
}
