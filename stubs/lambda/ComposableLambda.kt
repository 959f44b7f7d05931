// Stand-in for androidx.compose.runtime.internal.ComposableLambda under a made-up name: composable
// content invoked with the composer and the changed flags.
package lambda

interface ComposableLambda : (Any?, Any?) -> Any?
