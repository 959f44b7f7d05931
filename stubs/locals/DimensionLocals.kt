// Stand-in for material3's LocalMinimumInteractiveComponentSize under a made-up name: itemHeight, 48dp.
package locals

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.unit.dp

object DimensionLocals {
    @JvmField
    val itemHeight = compositionLocalOf { 48.dp }
}
