// Stand-in for androidx.compose.foundation.layout.BoxScope: a child placed by its alignment in the box.
package androidx.compose.foundation.layout

import android.widget.FrameLayout
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ViewModifier

interface BoxScope {
    fun Modifier.align(alignment: Alignment): Modifier =
        this then ViewModifier({ view -> (view.layoutParams as? FrameLayout.LayoutParams)?.let { it.gravity = alignment.gravity; view.layoutParams = it } })
}
