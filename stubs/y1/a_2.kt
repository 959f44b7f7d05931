// Stands in for androidx.core's DrawableCompat under its shrunk name (y1.a_2): g sets the tint, i the tint mode.
package y1

import android.graphics.PorterDuff
import android.graphics.drawable.Drawable

object a_2 {
    @JvmStatic
    fun g(drawable: Drawable, tint: Int) = drawable.setTint(tint)

    @JvmStatic
    fun i(drawable: Drawable, mode: PorterDuff.Mode?) = drawable.setTintMode(mode)
}
