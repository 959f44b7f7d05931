package ui.theme

import androidx.compose.ui.graphics.Color
import app.ui.theme.AppColors

/** The theme's colours as the navigation bar reads them. */
object ColorInstance {
    val primary: Color = AppColors.accent
}
