// Stand-in for androidx.compose.material3's TextKt: drawn as material's Text.
@file:JvmName("TextKt")
package androidx.compose.material3

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

/**
 * Colours fall back to Material's LocalContentColor, not Material 3's.
 */
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: androidx.compose.ui.unit.TextUnit = androidx.compose.ui.unit.TextUnit.Unspecified,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = TextStyle(),
    fontFamily: androidx.compose.ui.text.font.FontFamily? = null,
) = androidx.compose.material.Text(text, modifier, color, fontSize, textAlign = textAlign, overflow = overflow, maxLines = maxLines, style = style, fontFamily = fontFamily)
