// Stands in for kotlin.text's StringsKt under a shrunk name (Fb.i_2): y0 is isBlank.
package Fb

object i_2 {
    @JvmStatic
    fun y0(text: CharSequence): Boolean = text.isBlank()
}
