// Stand-in for androidx.compose.material's ContentColorKt under a made-up name: LOCAL is
// LocalContentColor, the colour content draws in (black where none is provided).
package material

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

object ContentColors {
    @JvmField
    val LOCAL: ProvidableCompositionLocal<graphics.ColorValue> = compositionLocalOf { graphics.ColorValue(0xFF000000L shl 32) }
}
