// Stands in for kotlin.text's StringsKt under a shrunk name (Fb.p_2): g0 is replace(oldChar, newChar),
// h0 is replace(oldValue, newValue).
package Fb

object p_2 {
    @JvmStatic
    fun g0(text: String, oldChar: Char, newChar: Char): String = text.replace(oldChar, newChar)

    @JvmStatic
    fun h0(text: String, oldValue: String, newValue: String): String = text.replace(oldValue, newValue)
}
