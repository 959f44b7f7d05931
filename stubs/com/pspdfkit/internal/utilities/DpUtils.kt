// Stand-in for the SDK's internal DpUtils: the drag handle drawable of list rows.
package com.pspdfkit.internal.utilities

import android.content.Context
import android.graphics.drawable.Drawable

object DpUtils {
    /** The drawable [icon] drawn in [color], as [ViewUtils.getTintedDrawable] gives it. */
    @JvmStatic
    fun getDragHandle(context: Context, icon: Int, color: Int): Drawable? =
        ViewUtils.getTintedDrawable(context, icon, color)
}
