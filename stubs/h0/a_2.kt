// Stand-in for androidx.compose.runtime.internal.ComposableLambdaImpl under its shrunk name (h0.a_2); it is also the
// made-up composables.ComposableLambda, invoked with its arguments, then the composer and the changed flags.
package h0

class a_2(key: Int, block: Any?, tracked: Boolean) :
    androidx.compose.runtime.internal.ComposableLambdaImpl(key, block, tracked), composables.ComposableLambda {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(vararg args: Any?): Any? = when (args.size) {
        2 -> invoke(args[0], args[1])
        3 -> invoke(args[0], args[1], args[2])
        4 -> invoke(args[0], args[1], args[2], args[3])
        // Calls the block directly, without the restart group and read tracking of
        // ComposableLambdaImpl's own invoke.
        5 -> (block as Function5<Any?, Any?, Any?, Any?, Any?, Any?>)(args[0], args[1], args[2], args[3], args[4])
        6 -> (block as Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?>)(args[0], args[1], args[2], args[3], args[4], args[5])
        else -> throw IllegalArgumentException("No composable lambda of ${args.size} arguments")
    }
}
