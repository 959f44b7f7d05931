// Stand-in for androidx.compose.foundation.interaction.PressInteraction.Press under its shrunk name (B.m_2):
// a is the packed press position.
package B

class m_2(@JvmField val a: Long)
