/*
 * A click action dispatched on kind; the target and value arrive untyped and are cast only in the
 * branch that uses them.
 */
package actions

import selection.SelectionViewModel

/** A row's click: kind 5 selects the row's name in the selection list's view model. */
class SelectItemAction(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val value: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // The casts throw unless target is a SelectionViewModel and value a String; any kind
            // but 5 throws UnsupportedOperationException.
            5 -> (target as SelectionViewModel).select(value as String)
            else -> throw UnsupportedOperationException("SelectItemAction kind $kind is not in this build")
        }
    }
}
