// Stand-in for androidx.compose.foundation.layout.PaddingValues under a made-up name.
package layout

import androidx.compose.ui.unit.Dp

open class PaddingValues(start: Dp, top: Dp, end: Dp, bottom: Dp) :
    androidx.compose.foundation.layout.PaddingValues(start, top, end, bottom)
