// Stand-in for androidx.compose.runtime.internal's ComposableLambdaKt under a made-up name:
// rememberComposableLambda keeps one lambda per call site and points it at the latest block (hands on to h0.b_2.b).
package composables

object ComposableLambdas {
    @JvmStatic
    fun rememberLambda(key: Int, composer: runtime.Composer, block: Any?): ComposableLambda =
        h0.b_2.b(key, composer as Z.n_2, block)
}
