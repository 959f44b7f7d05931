// Stand-in for the SDK's internal toolbar menu configuration: what a toolbar asks of a menu item.
package com.pspdfkit.internal.ui.menu

interface ToolbarMenuConfiguration {
    fun getDefaultMenuItemIds(): List<Int>
    fun getShowAsAction(id: Int): Int
    fun onMenuItemClicked(id: Int): Boolean
    fun getIconResId(id: Int): Int
    fun getTitle(id: Int): String?
    fun getIconAlpha(id: Int): Float
    fun getIconColor(id: Int): Int
    fun getToolbarIconColor(): Int
}
