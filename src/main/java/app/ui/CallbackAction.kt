/*
 * Every invoke passes false to callback, whatever kind holds.
 */
package app.ui

/** Tells the callback false: the top bar's menu dismiss closes the menu. */
class CallbackAction(@JvmField val kind: Int, @JvmField val callback: (Boolean) -> Unit) : () -> Unit {
    override fun invoke() = callback(false)
}
