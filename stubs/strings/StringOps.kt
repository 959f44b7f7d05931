// Stand-in for kotlin.text's String.replace(oldValue, newValue) under a made-up name.
package strings

object StringOps {
    @JvmStatic
    fun replace(text: String, oldValue: String, newValue: String): String = text.replace(oldValue, newValue)
}
