// Stand-in for androidx.compose.ui.text.font.FontWeight.
package androidx.compose.ui.text.font

class FontWeight(val weight: Int) {
    companion object {
        val Normal = FontWeight(400)
        val Medium = FontWeight(500)
        val SemiBold = FontWeight(600)
    }
}
