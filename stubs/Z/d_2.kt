// Stand-in for androidx.compose.runtime's ComposerKt and Updater under their shrunk name (Z.d_2).
package Z

/**
 * P ignores its policy, so referentialEqualityPolicy and neverEqualPolicy behave as structural
 * equality here.
 */
object d_2 {
    /** mutableStateOf(value, policy); every state compares by equality. */
    @JvmStatic
    fun P(value: Any?, policy: Any?): androidx.compose.runtime.MutableState<Any?> = androidx.compose.runtime.mutableStateOf(value)

    /** invalidApplier */
    @JvmStatic
    fun K(): Nothing = throw IllegalStateException("Invalid applier")

    /** Updater.set(value, block) */
    @JvmStatic
    fun W(composer: n_2, value: Any?, setter: Any?) = (composer as r).setNodeProperty(value, setter)

    /** updateChangedFlags: the restart lambdas pass their flags on; every argument counts as given. */
    @JvmStatic
    fun a0(flags: Int): Int = flags
}
