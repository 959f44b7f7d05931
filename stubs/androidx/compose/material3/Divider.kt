// Stand-in for androidx.compose.material3's DividerKt: HorizontalDivider is the material line (Divider).
@file:JvmName("DividerKt")
package androidx.compose.material3

import androidx.compose.material.Divider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * The default colour is fixed, where Material 3 takes it from the theme.
 */
fun HorizontalDivider(modifier: Modifier = Modifier, thickness: Dp = Dp(1f), color: Color = Color(0x1F000000)) =
    Divider(modifier = modifier, color = color, thickness = thickness)
