// Stand-in for androidx.compose.runtime.internal.ComposableLambda under a made-up name: the real-name
// ComposableLambdaImpl, invoked with the composer and the changed flags.
package lambda

typealias ComposableLambda = androidx.compose.runtime.internal.ComposableLambdaImpl
