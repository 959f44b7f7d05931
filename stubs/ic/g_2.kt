// Stand-in for a shrunk class (ic.g_2) whose static d caches the built "more" icon, and r is
// kotlinx.coroutines' SupervisorJob(); y is Compose's getAndroidTypefaceStyle(weight, style).
package ic

object g_2 {
    @JvmField
    var d: androidx.compose.ui.graphics.vector.ImageVector? = null

    @JvmStatic
    fun r(): kotlinx.coroutines.CompletableJob = kotlinx.coroutines.SupervisorJob()

    @JvmStatic
    fun y(fontWeight: androidx.compose.ui.text.font.FontWeight, fontStyle: Int): Int {
        val bold = fontWeight.weight >= 600
        val italic = fontStyle == 1
        return when {
            bold && italic -> android.graphics.Typeface.BOLD_ITALIC
            bold -> android.graphics.Typeface.BOLD
            italic -> android.graphics.Typeface.ITALIC
            else -> android.graphics.Typeface.NORMAL
        }
    }
}
