// Stand-in for androidx.compose.runtime's ComposerKt, Updater and CompositionLocalKt under a
// made-up name: updateChangedFlags, invalidApplier, Updater.set (the modifier setter applies the
// modifier to the node's view) and CompositionLocalProvider of one value.
package runtime

object ComposeUtils {
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = Z.d_2.a0(flags)

    @JvmStatic
    fun invalidApplier(): Nothing = Z.d_2.K()

    @JvmStatic
    fun update(composer: Composer, value: Any?, setter: Any?) {
        val impl = composer as Z.r
        if (setter === nodes.NodeSetters.SET_MODIFIER) {
            impl.flushNode()
            impl.applyToNode(value as androidx.compose.ui.Modifier)
        } else {
            impl.setNodeProperty(value, setter)
        }
    }

    /**
     * changed is not read, and content always gets 0, where CompositionLocalProvider passes its
     * changed flags on to the content.
     */
    @JvmStatic
    fun provide(value: androidx.compose.runtime.ProvidedValue<*>, content: composables.ComposableLambda, composer: Composer, changed: Int) {
        (composer as androidx.compose.runtime.ComposerImpl).provide(arrayOf(value)) { content.invoke(composer, 0) }
    }
}
