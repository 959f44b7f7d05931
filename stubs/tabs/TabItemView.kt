// Stand-in for Material's TabLayout.TabView (tabs.TabItemView): the width and height of the tab's
// content, measured as Material does from its visible children (the text or icon).
package tabs

import android.content.Context
import android.view.View
import android.widget.LinearLayout

open class TabItemView(context: Context) : LinearLayout(context) {
    val contentWidth: Int get() = span(View::getLeft, View::getRight)
    val contentHeight: Int get() = span(View::getTop, View::getBottom)

    /** From the smallest [start] to the largest [end] of the visible children; 0 with none. */
    private fun span(start: (View) -> Int, end: (View) -> Int): Int {
        val visible = (0 until childCount).map(::getChildAt).filter { it.visibility == View.VISIBLE }
        if (visible.isEmpty()) return 0
        return visible.maxOf(end) - visible.minOf(start)
    }
}
