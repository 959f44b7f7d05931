// Stand-in for androidx.compose.ui.text.style.TextAlign, as a View text alignment.
package androidx.compose.ui.text.style

import android.view.View

@JvmInline
value class TextAlign(val viewAlignment: Int) {
    companion object {
        val Center = TextAlign(View.TEXT_ALIGNMENT_CENTER)
        val Start = TextAlign(View.TEXT_ALIGNMENT_VIEW_START)
        val End = TextAlign(View.TEXT_ALIGNMENT_VIEW_END)
    }
}
