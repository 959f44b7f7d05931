// Stand-in for androidx.compose.foundation.layout.PaddingValues under its shrunk name (F.m0_2).
package F

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp

open class m0_2(start: Float, top: Float, end: Float, bottom: Float) : PaddingValues(Dp(start), Dp(top), Dp(end), Dp(bottom))
