// Stand-in for androidx.compose.material's TextKt under a made-up name: text is Text(text, modifier,
// color, ..., style) with the shrunk defaults word (V.q1_2.b does the work).
package material

import androidx.compose.ui.text.TextStyle

object Text {
    @JvmStatic
    fun text(
        text: String, modifier: l0.q_2?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?,
        fontFamily: Any?, letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: TextStyle?,
        composer: runtime.Composer, changed: Int, changed1: Int, defaults: Int,
    ) = V.q1_2.b(
        text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
        lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer as Z.n_2, changed, changed1, defaults,
    )
}
