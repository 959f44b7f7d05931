// Stand-in for androidx.compose.foundation.layout.Arrangement under its shrunk name (F.k): c is Top.
package F

import androidx.compose.foundation.layout.Arrangement

object k {
    @JvmField
    val c: Arrangement.Vertical = Arrangement.Top
}
