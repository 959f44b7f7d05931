/*
 * invoke draws the fixed text and returns Unit to fit the two-argument function type.
 */
package labels

import androidx.compose.material.Text

/** A row's label content (composer, changed): [text]; kind names the list it belongs to. */
class LabelLambda(@JvmField val text: String, @JvmField val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        Text(text = text)
        return Unit
    }
}
