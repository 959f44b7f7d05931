// Stand-in for the SDK's internal menu configuration: the main toolbar's items, each with its
// icon, title and show-as-action value; an item click is handled by the toolbar.
package com.pspdfkit.internal.ui.menu

import android.view.MenuItem

class MenuConfiguration {
    class Item(val iconResId: Int, val title: String?, val showAsAction: Int = MenuItem.SHOW_AS_ACTION_ALWAYS)

    class Items(private val items: Map<Int, Item>, private val toolbarIconColor: Int) : ToolbarMenuConfiguration {
        override fun getDefaultMenuItemIds(): List<Int> = items.keys.toList()
        override fun getShowAsAction(id: Int): Int = items.getValue(id).showAsAction
        override fun onMenuItemClicked(id: Int): Boolean = id in items
        override fun getIconResId(id: Int): Int = items.getValue(id).iconResId
        override fun getTitle(id: Int): String? = items.getValue(id).title
        override fun getIconAlpha(id: Int): Float = 1f
        override fun getIconColor(id: Int): Int = toolbarIconColor
        override fun getToolbarIconColor(): Int = toolbarIconColor
    }
}
