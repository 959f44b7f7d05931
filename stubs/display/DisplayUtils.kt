// Stand-in for Material's ViewUtils.dpToPx (display.DisplayUtils).
package display

import android.content.Context
import android.util.TypedValue

object DisplayUtils {
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics)
}
