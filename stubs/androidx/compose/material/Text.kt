// Stand-in for androidx.compose.material's TextKt: a TextView with the text and its style (its colour the call's, else
// the style's, else the provided LocalContentColor); once laid out, its room and its
// one-line width are reported to onTextLayout.
@file:JvmName("TextKt")
package androidx.compose.material

import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.MultiParagraphIntrinsics
import androidx.compose.ui.text.TextLayoutInput
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.TextUnit

/**
 * The default style is an empty TextStyle, not LocalTextStyle.current as in Compose Material, so
 * no inherited style applies.
 */
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = TextStyle(),
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
    fontFamily: androidx.compose.ui.text.font.FontFamily? = null,
) {
    val composer = currentComposer as ComposerImpl
    val view = TextView(composer.root.context)
    view.text = text
    val textColor = if (color.isSpecified) color else if (style.color.isSpecified) style.color else LocalContentColor.current
    if (textColor.isSpecified) view.setTextColor(textColor.toArgb())
    val size = if (fontSize.isSpecified) fontSize else style.fontSize
    if (size.isSpecified) view.setTextSize(TypedValue.COMPLEX_UNIT_SP, size.value)
    val weight = fontWeight ?: fontFamily?.fonts?.firstOrNull()?.weight ?: style.fontWeight
    // Weights of 600 and up become bold and all others regular, and a font family counts only
    // through its first font's weight, where Compose Material renders the exact weight and family.
    if (weight != null && weight.weight >= 600) view.setTypeface(view.typeface, Typeface.BOLD)
    if (textAlign != null) view.textAlignment = textAlign.viewAlignment
    view.maxLines = maxLines
    if (overflow == TextOverflow.Ellipsis) view.ellipsize = TextUtils.TruncateAt.END
    composer.emit(view, modifier)
    // The layout result carries only the width constraint and the one-line text width.
    if (onTextLayout != null) {
        // Once laid out, the room from the text's start to its parent's inner end is its maximum width.
        view.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            val parent = view.parent as View
            val margins = view.layoutParams as? ViewGroup.MarginLayoutParams
            val maxWidth = parent.width - parent.paddingRight - view.left - view.totalPaddingLeft -
                view.totalPaddingRight - (margins?.rightMargin ?: 0)
            onTextLayout(
                TextLayoutResult(
                    TextLayoutInput(Constraints(maxWidth)),
                    MultiParagraph(MultiParagraphIntrinsics(view.paint.measureText(text))),
                ),
            )
        }
    }
}
