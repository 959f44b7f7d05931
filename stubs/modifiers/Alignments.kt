// Stand-in for androidx.compose.ui.Alignment.Companion under a made-up name.
package modifiers

import androidx.compose.ui.Alignment

object Alignments {
    @JvmField
    val START: Alignment.Horizontal = Alignment.Start

    @JvmField
    val TOP_START: Alignment = Alignment.TopStart
}
