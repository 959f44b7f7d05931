// Stand-in for androidx.compose.runtime.internal.ComposableLambda under a made-up name: content
// called with its arguments, then the composer and the changed flags.
package composables

interface ComposableLambda {
    fun invoke(vararg args: Any?): Any?
}
