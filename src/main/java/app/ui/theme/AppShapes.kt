/*
 * Holds one shape: a rectangle with every corner rounded by 8 dp.
 */
package app.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/**
 * Outlines of the list items.
 */
object AppShapes {
    val medium = RoundedCornerShape(8.dp)
}
