/*
 * Draws any value through toString, so null shows as the text null; colour 0 means unspecified.
 */
package app.content

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** A value shown as its text, in [color] (a packed Color; 0 takes the text's default colour). */
@Composable
fun ValueContent(value: Any?, color: Long) {
    Text(text = value.toString(), color = if (color == 0L) Color.Unspecified else Color(color.toULong()))
}
