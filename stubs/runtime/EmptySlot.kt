// Stand-in for the class of androidx.compose.runtime.Composer.Empty under a made-up name (the Z.T one):
// Composer.Empty (Z.m_2.a) is made of this class.
package runtime

class EmptySlot : Z.T()
