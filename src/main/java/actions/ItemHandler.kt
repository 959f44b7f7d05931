/*
 * A single-method callback, so a lambda can serve as an item's action.
 */
package actions

/** What an item's action button does. */
fun interface ItemHandler {
    fun onAction()
}
