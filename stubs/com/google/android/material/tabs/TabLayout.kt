// Stand-in for Material's TabLayout (the library needs resources aapt cannot link): E is
// tabIndicatorFullWidth.
package com.google.android.material.tabs

import android.content.Context
import android.widget.HorizontalScrollView

open class TabLayout(context: Context) : HorizontalScrollView(context) {
    @JvmField
    var E: Boolean = true
}
