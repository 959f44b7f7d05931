// Stand-in for the SDK's outline panel page: a view shown as one tab of the outline, given the
// document and the outline theme.
package com.pspdfkit.internal.views.outline

import android.content.Context
import android.widget.FrameLayout
import com.pspdfkit.configuration.PdfConfiguration
import com.pspdfkit.internal.configuration.theming.OutlineViewTheme
import com.pspdfkit.internal.model.InternalDocument

internal abstract class OutlineItemView<T>(context: Context) : FrameLayout(context) {
    fun interface OnItemTappedListener<T> {
        fun onItemTapped(view: OutlineItemView<T>, item: T)
    }

    abstract fun getTabButtonId(): Int

    abstract fun getTitle(): String

    abstract fun loadDocument(document: InternalDocument?, configuration: PdfConfiguration?)

    abstract fun applyTheme(themeConfiguration: OutlineViewTheme?)
}
