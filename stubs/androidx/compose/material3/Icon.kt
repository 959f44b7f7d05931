// Stand-in for androidx.compose.material3's IconKt: drawn as material's Icon.
@file:JvmName("IconKt")
package androidx.compose.material3

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

/**
 * Default tint is Unspecified, where Material 3 uses LocalContentColor.
 */
fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    androidx.compose.material.Icon(painter, contentDescription, modifier, tint)
