// Stand-in for androidx.compose.foundation's BackgroundKt: a solid background in the shape.
@file:JvmName("BackgroundKt")
package androidx.compose.foundation

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.ViewModifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** The view's background drawable, in [shape]'s outline. */
internal fun View.shapeBackground(shape: Shape?): GradientDrawable {
    val drawable = background as? GradientDrawable ?: GradientDrawable().also { background = it }
    if (shape is RoundedCornerShape) {
        drawable.cornerRadius = shape.size.toPx(this).toFloat()
        if (shape.percent > 0) addOnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
            drawable.cornerRadius = minOf(view.width, view.height) * shape.percent / 100f
        }
    }
    return drawable
}

fun Modifier.background(color: Color, shape: Shape? = null): Modifier =
    this then ViewModifier({ it.shapeBackground(shape).setColor(color.toArgb()) })
