/*
 * Holds a row's buttons in list order; each Button pairs an icon resource, a description and an
 * action.
 */
package icons

/** A row's icon buttons: each with its icon, description and click. */
class ButtonIconSet(val buttons: List<Button>) {
    class Button(val iconResId: Int, val description: String, val onClick: () -> Unit)
}
