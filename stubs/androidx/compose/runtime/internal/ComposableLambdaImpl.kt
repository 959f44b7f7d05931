// Stand-in for androidx.compose.runtime.internal.ComposableLambdaImpl: a composable lambda kept
// under a key; invoked with the composer, or without it as a plain content lambda.
package androidx.compose.runtime.internal

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.currentComposer

@Suppress("UNCHECKED_CAST")
open class ComposableLambdaImpl(val key: Int, block: Any?, val tracked: Boolean) :
    () -> Any?,
    (Any?) -> Any?,
    na.n_2<Any?, Any?, Any?>,
    na.o_2<Any?, Any?, Any?, Any?>,
    (Any?, Any?, Any?, Any?) -> Any? {

    var block: Any? = block

    override fun invoke(): Any? = invoke(currentComposer, 0)

    /** A content lambda with one argument, called by a real-name stand-in: runs with the current composer. */
    override fun invoke(p1: Any?): Any? = invoke(p1, currentComposer, 0)

    /**
     * Calls the block directly, without the restart group and read tracking that the library wraps
     * around it.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? =
        (block as Function2<Any?, Any?, Any?>)(composer, changed)

    override fun invoke(p1: Any?, composer: Any?, changed: Any?): Any? =
        (block as Function3<Any?, Any?, Any?, Any?>)(p1, composer, changed)

    override fun invoke(p1: Any?, p2: Any?, composer: Any?, changed: Any?): Any? =
        (block as Function4<Any?, Any?, Any?, Any?, Any?>)(p1, p2, composer, changed)
}
