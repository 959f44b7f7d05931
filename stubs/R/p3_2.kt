// Stand-in for androidx.compose.material's TextKt under its shrunk name (R.p3_2); same shape as
// the material3 Text.
package R

object p3_2 {
    @JvmStatic
    fun b(
        text: String, modifier: l0.q_2?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?,
        fontFamily: Any?, letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?,
        style: androidx.compose.ui.text.TextStyle?, composer: Z.n_2, changed: Int, changed1: Int, defaults: Int,
    ) = V.q1_2.b(
        text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
        textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed,
        changed1, defaults,
    )
}
