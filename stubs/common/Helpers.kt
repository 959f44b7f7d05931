// Stand-in for Material's MaterialResources.getColorStateList (common.Helpers): the colour state list
// named by the attribute's resource id, else the attribute's own value; R8 merged Compose foundation's
// awaitEachGesture in (awaitGestures).
package common

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import androidx.compose.foundation.gestures.awaitEachGesture

object Helpers {
    @JvmStatic
    fun getColorStateList(context: Context, attributes: TypedArray, index: Int): ColorStateList? {
        if (attributes.hasValue(index)) {
            val resourceId = attributes.getResourceId(index, 0)
            if (resourceId != 0) {
                // This stub calls Context.getColorStateList, which throws for a missing resource
                // instead of giving null, while Material loads the list through
                // AppCompatResources.
                val value = context.getColorStateList(resourceId)
                if (value != null) return value
            }
        }
        return attributes.getColorStateList(index)
    }

    /** Runs [loop] for each gesture of [scope] (awaitEachGesture). */
    @JvmStatic
    suspend fun awaitGestures(scope: pointer.PointerScope, loop: gestures.DragLoop) {
        scope.awaitEachGesture { loop.run(this) }
    }
}
