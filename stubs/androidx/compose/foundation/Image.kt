// Stand-in for androidx.compose.foundation's ImageKt: an ImageView with the painter (alpha and
// colour filter) or the bitmap.
@file:JvmName("ImageKt")
package androidx.compose.foundation

import android.widget.ImageView
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.Painter

fun Image(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    alpha: Float = 1f,
    colorFilter: ColorFilter? = null,
) {
    val composer = currentComposer as ComposerImpl
    val view = ImageView(composer.root.context)
    painter.showIn(view)
    view.contentDescription = contentDescription
    // Truncated to ImageView's 0–255 scale (0.5 gives 127), where Compose draws with the float
    // alpha.
    view.imageAlpha = (alpha * 255).toInt()
    colorFilter?.let { view.setColorFilter(it.color.toArgb(), it.mode) }
    composer.emit(view, modifier)
}

fun Image(bitmap: ImageBitmap, contentDescription: String?, modifier: Modifier = Modifier) {
    val composer = currentComposer as ComposerImpl
    val view = ImageView(composer.root.context)
    view.setImageBitmap(bitmap.asAndroidBitmap())
    view.contentDescription = contentDescription
    composer.emit(view, modifier)
}
