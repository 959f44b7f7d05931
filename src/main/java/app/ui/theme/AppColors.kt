/*
 * All the colours are fixed ARGB constants.
 */
package app.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Colours of the list items: the accent and the highlight are yellow, borders a mid grey.
 */
object AppColors {
    val yellow: Color = Color(0xFFFFC400)
    /**
     * This has the same value as yellow but is a separate constant, so changing one leaves the
     * other as it is.
     */
    val accent: Color = Color(0xFFFFC400)
    /**
     * divider repeats this value separately, so each of the two must be changed on its own.
     */
    val border: Color = Color(0xFF5C5C5C)
    /** The line above the search results: the border grey. */
    val divider: Color = Color(0xFF5C5C5C)
    /** Behind the search results: a light grey, under the screen's dark text. */
    val searchBackground: Color = Color(0xFFE0E0E0)
}
