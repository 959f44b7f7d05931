// Stand-in for androidx.compose.runtime's ComposerKt under a made-up name; its shrunk twin is Z.d_2.
package runtime

object ComposerKt {
    /** updateChangedFlags */
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = Z.d_2.a0(flags)
}
