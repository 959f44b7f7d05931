// Stand-in for androidx.compose.runtime.Composer.Companion under a made-up name (the Z.m_2 one): EMPTY is Empty.
package runtime

object ComposerConstants {
    @JvmField
    val EMPTY: EmptySlot = Z.m_2.a as EmptySlot
}
