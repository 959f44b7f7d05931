// Stands in for kotlin.text's StringsKt under a shrunk name (Fb.i_2): y0 is isBlank, P0 substring(range).
package Fb

object i_2 {
    @JvmStatic
    fun y0(text: CharSequence): Boolean = text.isBlank()

    @JvmStatic
    fun P0(text: CharSequence, range: ta.g_2): String = text.subSequence(range.a, range.b + 1).toString()
}
