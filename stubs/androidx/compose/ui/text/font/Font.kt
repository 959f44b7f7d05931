// Stand-in for androidx.compose.ui.text.font's ResourceFont: a font resource with its weight and
// style (0 upright, 1 italic).
package androidx.compose.ui.text.font

class Font(val resId: Int, val weight: FontWeight = FontWeight.Normal, val style: Int = 0)
