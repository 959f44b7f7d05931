/*
 * Wraps a single item shape in a holder, so every list row shares one 4dp rounded-corner instance.
 */
package theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** The app's shapes: list rows have slightly rounded corners. */
object ThemeShapes {
    class Shapes(val itemShape: Shape)

    val shapes = Shapes(itemShape = RoundedCornerShape(4.dp))
}
