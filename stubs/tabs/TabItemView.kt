// Stand-in for Material's TabLayout.TabView (tabs.TabItemView): the width and height of the tab's
// content (its text or icon), as the tab measured them.
package tabs

import android.content.Context
import android.widget.LinearLayout

open class TabItemView(context: Context) : LinearLayout(context) {
    var contentWidth: Int = 0
    var contentHeight: Int = 0
}
