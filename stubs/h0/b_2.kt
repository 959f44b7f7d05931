// Stand-in for androidx.compose.runtime.internal's ComposableLambdaKt under its shrunk name (h0.b_2).
package h0

object b_2 {
    /** rememberComposableLambda: one lambda object per call site, holding the latest block. */
    @JvmStatic
    fun b(key: Int, composer: Z.n_2, block: Any?): a_2 {
        var lambda = composer.rememberedValue()
        if (lambda === Z.m_2.a) {
            lambda = a_2(key, block, true)
            composer.updateRememberedValue(lambda)
        }
        // Sets block directly; the library's update also invalidates tracked readers when it
        // changes.
        return (lambda as a_2).also { it.block = block }
    }

    /** composableLambda: as b. */
    @JvmStatic
    fun c(key: Int, composer: Z.n_2, block: Any?): a_2 = b(key, composer, block)
}
