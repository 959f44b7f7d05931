/*
 * Invoking it runs action; model and kind travel with it.
 */
package screens

/** A dialog's button action: runs [action] for the dialog showing [model]. */
class DialogAction(val model: Any?, val action: () -> Unit, val kind: Int) : () -> Unit {
    override fun invoke() {
        action()
    }
}
