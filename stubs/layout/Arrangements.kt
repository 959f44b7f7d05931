// Stand-in for androidx.compose.foundation.layout.Arrangement under a made-up name.
package layout

import androidx.compose.foundation.layout.Arrangement

object Arrangements {
    @JvmField
    val TOP: Arrangement.Vertical = Arrangement.Top
}
