// Stand-in for Material's MaterialResources.getColorStateList (common.Helpers): the colour state list
// named by the attribute's resource id, else the attribute's own value.
package common

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray

object Helpers {
    @JvmStatic
    fun getColorStateList(context: Context, attributes: TypedArray, index: Int): ColorStateList? {
        if (attributes.hasValue(index)) {
            val resourceId = attributes.getResourceId(index, 0)
            if (resourceId != 0) {
                val value = context.getColorStateList(resourceId)
                if (value != null) return value
            }
        }
        return attributes.getColorStateList(index)
    }
}
