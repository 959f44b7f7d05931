// Stand-in for androidx.compose.foundation.shape.RoundedCornerShape: corners of a size, or of a
// percent of the shorter side.
package androidx.compose.foundation.shape

import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

open class RoundedCornerShape(val size: Dp, val percent: Int = 0) : Shape
