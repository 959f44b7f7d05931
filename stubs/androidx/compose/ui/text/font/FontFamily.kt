// Stand-in for androidx.compose.ui.text.font.FontFamily: the faces of one family.
package androidx.compose.ui.text.font

class FontFamily(val fonts: List<Font>)

fun FontFamily(vararg fonts: Font): FontFamily = FontFamily(fonts.toList())
