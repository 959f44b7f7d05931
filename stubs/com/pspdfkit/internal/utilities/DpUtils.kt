// Stand-in for the SDK's internal DpUtils: the drag handle drawable of list rows.
package com.pspdfkit.internal.utilities

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

object DpUtils {
    /** The drawable [icon] drawn in [color]; null where the resource is not a drawable. */
    @JvmStatic
    fun getDragHandle(context: Context, icon: Int, color: Int): Drawable? =
        ContextCompat.getDrawable(context, icon)?.mutate()?.apply { setTint(color) }
}
