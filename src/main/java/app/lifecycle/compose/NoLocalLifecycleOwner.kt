/*
 * A function object that never returns: each call throws IllegalStateException.
 */
package app.lifecycle.compose

object NoLocalLifecycleOwner : () -> Nothing {
    override fun invoke(): Nothing {
        error("CompositionLocal LocalLifecycleOwner not present")
    }
}
