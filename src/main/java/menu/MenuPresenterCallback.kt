/*
 * Two callbacks: one on close, with whether all menus close, and one when a submenu opens.
 */
package menu

/** Told when a menu closes or one of its submenus opens. */
interface MenuPresenterCallback {
    fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean)

    /** True when the callback handled the submenu itself. */
    fun onOpenSubMenu(subMenu: MenuBuilder): Boolean
}
