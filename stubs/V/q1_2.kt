// Stand-in for androidx.compose.material3's TextKt under its shrunk name (V.q1_2). The last Int
// marks the arguments left at their default, one bit per argument in order.
package V

import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/**
 * Both drop font style, weight, family, letter spacing, decoration, alignment, line height,
 * softWrap, minLines and onTextLayout, and a style not given becomes a bare TextStyle() rather
 * than material3's LocalTextStyle.
 */
object q1_2 {
    /** Text(text, modifier, color, fontSize, ..., overflow, softWrap, maxLines, minLines, onTextLayout, style) */
    @JvmStatic
    fun b(
        text: String, modifier: l0.q_2?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?,
        fontFamily: Any?, letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: TextStyle?,
        composer: Z.n_2, changed: Int, changed1: Int, defaults: Int,
    ) {
        fun given(bit: Int) = defaults and (1 shl bit) == 0
        Text(
            text = text,
            modifier = if (given(1) && modifier != null) modifier else Modifier,
            color = if (given(2)) Color(color.toULong()) else Color.Unspecified,
            fontSize = if (given(3)) TextUnit.unpack(fontSize) else TextUnit.Unspecified,
            overflow = if (given(11)) TextOverflow(overflow) else TextOverflow.Clip,
            maxLines = if (given(13)) maxLines else Int.MAX_VALUE,
            style = if (given(16) && style != null) style else TextStyle(),
        )
    }

    /** Text(annotatedString, modifier, color, ..., maxLines, minLines, inlineContent, onTextLayout, style): the text in its style. */
    @JvmStatic
    fun c(
        text: T0.f_2, modifier: l0.q_2?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?,
        fontFamily: Any?, letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, inlineContent: Any?, onTextLayout: Any?,
        style: TextStyle?, composer: Z.n_2, changed: Int, changed1: Int,
    ) = Text(
        text = text.text,
        modifier = modifier ?: Modifier,
        color = if (color != 0L) Color(color.toULong()) else Color.Unspecified,
        maxLines = if (maxLines > 0) maxLines else Int.MAX_VALUE,
        style = style ?: TextStyle(),
    )
}
