/*
 * Calls content as a three-argument function, passing on only bits 1 to 3 of changed (mask 0xe).
 */
package app.ui

/** The top bar menu's body: runs the given actions slot in the menu's scope with the composer. */
class SlotContent(@JvmField val content: Any?, @JvmField val kind: Int) : (Any?, Z.n_2, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Z.n_2, changed: Int) {
        (content as (Any?, Z.n_2, Int) -> Unit)(scope, composer, changed and 0xe)
    }
}
