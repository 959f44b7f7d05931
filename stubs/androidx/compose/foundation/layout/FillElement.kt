// Stand-in for androidx.compose.foundation.layout.FillElement: the view fills its parent's width,
// height or both.
package androidx.compose.foundation.layout

import android.view.View
import android.view.ViewGroup

/**
 * Compose's FillElement also takes a fraction; this always fills fully.
 */
class FillElement(private val width: Boolean, private val height: Boolean) : l0.q_2 {
    override fun applyTo(view: View) {
        val params = view.layoutParams
        if (width) params.width = ViewGroup.LayoutParams.MATCH_PARENT
        if (height) params.height = ViewGroup.LayoutParams.MATCH_PARENT
        view.layoutParams = params
    }
}
