// Stand-in for androidx.compose.ui.graphics.BlendModeColorFilter under its shrunk name (s0.m_2): the colour,
// the blend mode and the platform filter made for them (c).
package s0

class m_2(color: Long, @JvmField val b: Int, @JvmField val c: android.graphics.ColorFilter) :
    androidx.compose.ui.graphics.ColorFilter(androidx.compose.ui.graphics.Color(color.toULong()), M_2.I(b))
