// Stand-in for androidx.compose.ui.draw's DrawModifierKt under its shrunk name (a_2): c is
// drawBehind, the block drawing on the view's canvas under its content.
package androidx.compose.ui.draw

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import androidx.compose.ui.ViewModifier

/**
 * In this drawBehind, the block gets an Android Canvas instead of a DrawScope, and it replaces the
 * view's background.
 */
object a_2 {
    @JvmStatic
    fun c(modifier: androidx.compose.ui.Modifier, block: (Any?) -> Any?): androidx.compose.ui.Modifier =
        modifier then ViewModifier({ view ->
            view.background = object : Drawable() {
                override fun draw(canvas: Canvas) {
                    block(canvas)
                }

                override fun setAlpha(alpha: Int) {}

                override fun setColorFilter(colorFilter: ColorFilter?) {}

                @Deprecated("Deprecated in Java")
                override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
            }
        })
}
