// Stands in for kotlin-stdlib's shrunk StringsKt (Fb.p_2): h0 is String.replace(oldValue, newValue).
package Fb

object p_2 {
    @JvmStatic
    fun h0(text: String, oldValue: String, newValue: String): String = text.replace(oldValue, newValue)
}
