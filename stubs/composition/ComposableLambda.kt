// Stand-in for androidx.compose.runtime.internal.ComposableLambdaImpl under a made-up name (the h0.a_2 one).
package composition

class ComposableLambda(key: Int, block: Any?, tracked: Boolean) :
    androidx.compose.runtime.internal.ComposableLambdaImpl(key, block, tracked)
