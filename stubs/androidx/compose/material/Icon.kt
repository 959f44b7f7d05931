// Stand-in for androidx.compose.material's IconKt: an ImageView with the painter, tint and
// content description.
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
    if (tint.isSpecified) view.setColorFilter(tint.toArgb(), PorterDuff.Mode.SRC_IN)
    composer.emit(view, modifier)
}

fun Icon(bitmap: androidx.compose.ui.graphics.ImageBitmap, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    icon({ it.setImageBitmap(bitmap.asAndroidBitmap()) }, contentDescription, modifier, tint)
