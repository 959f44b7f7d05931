package theme

import androidx.compose.ui.graphics.Color

/** The colour of the line drawn under a header. */
val LineColor: Color = app.ui.theme.AppColors.border
