// Stand-in for androidx.compose.runtime's RecomposeScopeImplKt under a made-up name.
package composition

/**
 * The flags pass through unchanged here, while Compose's own updateChangedFlags rewrites the bits
 * for each parameter.
 */
object RecomposeFlags {
    /** updateChangedFlags: the restart lambdas pass their flags on; every argument counts as given. */
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = flags
}
