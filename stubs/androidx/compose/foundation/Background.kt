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

/**
 * The view's background drawable, in [shape]'s outline. Padding given before the first background
 * of a view with none of its own lies outside it: it becomes the view's margins.
 */
internal fun View.shapeBackground(shape: Shape?): GradientDrawable {
    val drawable = background as? GradientDrawable ?: GradientDrawable().also {
        if (background == null) (layoutParams as? android.view.ViewGroup.MarginLayoutParams)?.let { params ->
            params.marginStart += paddingStart
            params.topMargin += paddingTop
            params.marginEnd += paddingEnd
            params.bottomMargin += paddingBottom
            setPaddingRelative(0, 0, 0, 0)
            layoutParams = params
        }
        background = it
    }
    // Only a rounded-corner shape shapes the drawable. Any other shape, which Compose would
    // outline, leaves a plain rectangle.
    if (shape is RoundedCornerShape) {
        drawable.cornerRadius = shape.size.toPx(this).toFloat()
        if (shape.percent > 0) addOnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
            drawable.cornerRadius = minOf(view.width, view.height) * shape.percent / 100f
        }
    }
    return drawable
}

/** A transparent background draws nothing: a background given before it stays. */
fun Modifier.background(color: Color, shape: Shape? = null): Modifier =
    this then ViewModifier({ if (color.toArgb() ushr 24 != 0) it.shapeBackground(shape).setColor(color.toArgb()) })
