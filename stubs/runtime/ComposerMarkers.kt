// Stand-in for androidx.compose.runtime.Composer.Companion under a made-up name: EMPTY is the
// marker that an unwritten slot holds.
package runtime

object ComposerMarkers {
    @JvmField
    val EMPTY: Any = Z.m_2.a
}
