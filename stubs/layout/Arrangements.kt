// Stand-in for androidx.compose.foundation.layout.Arrangement under a made-up name: start is Start, top and TOP are Top.
package layout

import androidx.compose.foundation.layout.Arrangement

object Arrangements {
    @JvmField
    val TOP: Arrangement.Vertical = Arrangement.Top

    @JvmField
    val start: Arrangement.Horizontal = Arrangement.Start

    @JvmField
    val top: Arrangement.Vertical = Arrangement.Top
}
