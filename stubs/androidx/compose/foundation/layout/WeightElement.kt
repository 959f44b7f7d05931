// Stand-in for androidx.compose.foundation.layout's LayoutWeightElement: the view takes [weight]
// of its LinearLayout parent's free space along the layout's direction.
package androidx.compose.foundation.layout

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

class WeightElement(private val weight: Float, private val horizontal: Boolean) : l0.q_2 {
    override fun applyTo(view: View) {
        val params = view.layoutParams as? LinearLayout.LayoutParams ?: return
        // Weights of zero or less are not rejected; Compose's weight throws on them.
        params.weight = weight
        if (horizontal) params.width = 0 else params.height = 0
        view.layoutParams = params
    }
}
