/*
 * Gathers the navigation bar's colours: the first four alias app theme colours, with primary and
 * accent being the same one, and the rest are fixed ARGB literals.
 */
package ui.theme

import androidx.compose.ui.graphics.Color
import app.ui.theme.AppColors

/** The theme's colours as the navigation bar reads them. */
object ColorInstance {
    val primary: Color = AppColors.accent
    val accentColor: Color = AppColors.accent
    val highlightColor: Color = AppColors.yellow
    val mutedColor: Color = AppColors.border
    val backgroundColor: Color = Color(0xFF000000)
    val panelColor: Color = Color(0xFF1E1E1E)
    val surfaceColor: Color = Color(0xFF2A2A2A)
    val secondaryColor: Color = Color(0xFF3A3A3A)
    val tertiaryColor: Color = Color(0xFFFFFFFF)
}
