// Stand-in for Compose foundation's Box child alignment node under a made-up name: the alignment a child is placed with.
package layout

import androidx.compose.ui.Alignment

class AlignmentNode(@JvmField var alignment: Alignment)
