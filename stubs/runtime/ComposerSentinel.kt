// Stand-in for androidx.compose.runtime.Composer.Companion under a made-up name: EMPTY is Empty (Z.m_2.a).
package runtime

object ComposerSentinel {
    @JvmField
    val EMPTY: Any = Z.m_2.a
}
