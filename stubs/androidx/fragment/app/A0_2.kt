// Stand-in for the Fragment library's FragmentTransitionImpl statics under its shrunk name (A0_2):
// j is getBoundsOnScreen.
package androidx.fragment.app

import android.graphics.Rect
import android.view.View

object A0_2 {
    @JvmStatic
    fun j(view: View, epicenter: Rect) {
        if (!view.isAttachedToWindow) return
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        epicenter.set(location[0], location[1], location[0] + view.width, location[1] + view.height)
    }
}
