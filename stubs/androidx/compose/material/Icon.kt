// Stand-in for androidx.compose.material's IconKt: an ImageView with the painter, tint and
// content description; with no tint it takes the LocalContentColor a parent provides (a button's, a bar
// item's), else keeps its placeholder's own colours.
@file:JvmName("IconKt")
package androidx.compose.material

import android.graphics.PorterDuff
import android.widget.ImageView
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector

fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    icon({ painter.showIn(it) }, contentDescription, modifier, tint)

fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    icon({ it.setImageDrawable(imageVector.toDrawable(it.resources.displayMetrics)) }, contentDescription, modifier, tint)

private fun icon(show: (ImageView) -> Unit, contentDescription: String?, modifier: Modifier, tint: Color) {
    val composer = currentComposer as ComposerImpl
    val view = ImageView(composer.root.context)
    show(view)
    view.contentDescription = contentDescription
    // An unspecified tint falls back to a provided LocalContentColor, so a caller cannot turn
    // tinting off there. In Compose Material, the default tint is LocalContentColor, and an
    // explicit unspecified tint means no tint.
    val color = if (tint.isSpecified || !composer.isProvided(LocalContentColor)) tint else LocalContentColor.current
    if (color.isSpecified) view.setColorFilter(color.toArgb(), PorterDuff.Mode.SRC_IN)
    composer.emit(view, modifier)
}

fun Icon(bitmap: androidx.compose.ui.graphics.ImageBitmap, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    icon({ it.setImageBitmap(bitmap.asAndroidBitmap()) }, contentDescription, modifier, tint)
