/*
 * Writes into one captured MutableState, with ordinal choosing the value: a PdfDocument argument
 * stores true, ordinals 1 and 2 store the given Boolean, and any other ordinal stores the string.
 */
package app.pdf.ui

import androidx.compose.runtime.MutableState

import com.pspdfkit.document.PdfDocument

class StateSetterLambda(
    val state: MutableState<Any?>,
    val ordinal: Int,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        return when (ordinal) {
            0 -> {
                arg as PdfDocument
                // The document itself is not stored; the state only becomes true.
                state.value = true
                Unit
            }
            1 -> {
                val value = arg as Boolean
                state.value = value
                Unit
            }
            2 -> {
                val value = arg as Boolean
                state.value = value
                Unit
            }
            else -> {
                val text = arg as String
                state.value = text
                Unit
            }
        }
    }
}
