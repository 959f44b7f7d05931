// Stand-in for androidx.compose.material's ProgressIndicatorKt: an indeterminate spinner.
@file:JvmName("ProgressIndicatorKt")
package androidx.compose.material

import android.content.res.ColorStateList
import android.widget.ProgressBar
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

fun CircularProgressIndicator(modifier: Modifier = Modifier, color: Color = Color.Unspecified) {
    val composer = currentComposer as ComposerImpl
    val view = ProgressBar(composer.root.context)
    view.isIndeterminate = true
    // With no colour, the platform spinner keeps its own tint, where Compose Material defaults to
    // the theme's primary colour.
    if (color.isSpecified) view.indeterminateTintList = ColorStateList.valueOf(color.toArgb())
    composer.emit(view, modifier)
}
