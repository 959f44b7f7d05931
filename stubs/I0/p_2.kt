// Stand-in for androidx.compose.ui.layout.AlignmentLine under its shrunk name (I0.p_2): horizontal lines are
// positions along y, vertical along x; merger combines two positions of the line.
package I0

class p_2(@JvmField val horizontal: Boolean, @JvmField val merger: (Int, Int) -> Int)
