/*
 * Shows a spinner in a Box on the given modifier, or on the bare Modifier when none is given.
 */
package app.ui.placeholder

import androidx.compose.foundation.layout.Box
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** A reference row that is still loading: a progress indicator, in [color] when one is given (0 for the theme's). */
fun ReferenceItemPlaceholder(modifier: Modifier?, color: Long) {
    Box(modifier ?: Modifier) {
        // toULong keeps the Long's 64 bits, and Color reads them as Compose's packed colour value,
        // not as 0xAARRGGBB.
        if (color == 0L) CircularProgressIndicator() else CircularProgressIndicator(color = Color(color.toULong()))
    }
}
