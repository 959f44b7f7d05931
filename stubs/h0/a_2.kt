// Stand-in for androidx.compose.runtime.internal.ComposableLambdaImpl under its shrunk name (h0.a_2).
package h0

class a_2(key: Int, block: Any?, tracked: Boolean) :
    androidx.compose.runtime.internal.ComposableLambdaImpl(key, block, tracked)
