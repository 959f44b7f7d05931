// Stand-in for androidx.compose.runtime.internal's ComposableLambdaKt under a made-up name:
// rememberComposableLambda keeps one lambda per call site and points it at the latest block.
package composables

object ComposableLambdas {
    private class Holder(val key: Int, var block: Any?) : ComposableLambda {
        @Suppress("UNCHECKED_CAST")
        override fun invoke(vararg args: Any?): Any? = when (args.size) {
            2 -> (block as Function2<Any?, Any?, Any?>)(args[0], args[1])
            3 -> (block as Function3<Any?, Any?, Any?, Any?>)(args[0], args[1], args[2])
            4 -> (block as Function4<Any?, Any?, Any?, Any?, Any?>)(args[0], args[1], args[2], args[3])
            5 -> (block as Function5<Any?, Any?, Any?, Any?, Any?, Any?>)(args[0], args[1], args[2], args[3], args[4])
            6 -> (block as Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?>)(args[0], args[1], args[2], args[3], args[4], args[5])
            else -> throw IllegalArgumentException("No composable lambda of ${args.size} arguments")
        }
    }

    @JvmStatic
    fun rememberLambda(key: Int, composer: runtime.Composer, block: Any?): ComposableLambda {
        val remembered = composer.rememberedValue()
        if (remembered is Holder && remembered.key == key) {
            remembered.block = block
            return remembered
        }
        return Holder(key, block).also { composer.updateRememberedValue(it) }
    }
}
