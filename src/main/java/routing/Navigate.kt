/*
 * Binds a target number to a section's navigate function so it can be passed as a plain callback.
 * The target goes first and the argument, or null, second.
 */
package routing

/** Navigation to target [target] of a section's navigate function, with the argument given. */
class NavigateWithArgument(@JvmField val navigate: (Any?, Any?) -> Any?, @JvmField val target: Int) : (Any?) -> Unit {
    override fun invoke(argument: Any?) {
        navigate(target, argument)
    }
}

/** Navigation to target [target] of a section's navigate function, with no argument. */
class NavigateWithoutArgument(@JvmField val navigate: (Any?, Any?) -> Any?, @JvmField val target: Int) : () -> Unit {
    override fun invoke() {
        navigate(target, null)
    }
}
