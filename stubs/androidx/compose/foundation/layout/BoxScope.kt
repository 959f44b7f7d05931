// Stand-in for androidx.compose.foundation.layout.BoxScope: a child's place in the box as its gravity.
package androidx.compose.foundation.layout

import android.widget.FrameLayout
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ViewModifier

interface BoxScope {
    fun Modifier.align(alignment: Alignment): Modifier = this then ViewModifier({ view ->
        val params = view.layoutParams
        if (params is FrameLayout.LayoutParams) {
            params.gravity = alignment.gravity
            view.layoutParams = params
        }
    })
}
