// Stands in for the shrunk kotlin.text.StringsKt (Fb.p_2): h0 is replace(String, String, String).
package Fb

object p_2 {
    @JvmStatic
    fun h0(text: String, oldValue: String, newValue: String): String = text.replace(oldValue, newValue)
}
