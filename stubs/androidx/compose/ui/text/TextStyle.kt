// Stand-in for androidx.compose.ui.text.TextStyle: what a Text takes from its style.
package androidx.compose.ui.text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

open class TextStyle(
    val color: Color = Color.Unspecified,
    val fontSize: TextUnit = TextUnit.Unspecified,
    val fontWeight: FontWeight? = null,
    val fontFamily: FontFamily? = null,
    val letterSpacing: TextUnit = TextUnit.Unspecified,
    val lineHeight: TextUnit = TextUnit.Unspecified,
) {
    /**
     * Only color and fontSize can be changed here, while Compose's copy takes every style field.
     */
    fun copy(color: Color = this.color, fontSize: TextUnit = this.fontSize): TextStyle =
        TextStyle(color, fontSize, fontWeight, fontFamily, letterSpacing, lineHeight)
}
