// Stand-in for kotlin.text's String.startsWith under a made-up name.
package app.text

object StringsKt2 {
    @JvmStatic
    fun startsWith(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)
}
