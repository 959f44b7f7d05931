// Stand-in for androidx.compose.runtime's Updater and ComposerKt under a made-up name (the Z.d_2 ones):
// applySetter is Updater.set, invalidApplier refuses a foreign applier.
package runtime

object Updaters {
    @JvmStatic
    fun applySetter(composer: SlotComposer, value: Any?, setter: Any?) = Z.d_2.W(composer as Z.n_2, value, setter)

    @JvmStatic
    fun invalidApplier(): Nothing = Z.d_2.K()
}
