/*
 * A single-method contract; each implementation decides how an id and type become a route.
 */
package app.navigation

import reference.ReferenceItemType

/** Opens a reference entry's screen by id and kind; singleTop reuses the screen when it is on top. */
interface ReferenceNavigator {
    fun navigateTo(id: String, type: ReferenceItemType, singleTop: Boolean)
}
