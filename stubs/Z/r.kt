// Stand-in for androidx.compose.runtime.ComposerImpl under its shrunk name (Z.r): the composer
// every composition makes, answering the shrunk calls as the real-name ones.
package Z

import android.view.ViewGroup
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.CompositionLocal

class r(root: ViewGroup, content: Any?, locals: Map<CompositionLocal<*>, Any?>) :
    ComposerImpl(root, content, locals), n_2 {

    /** skipping */
    fun A(): Boolean = skipping

    /** skipToGroupEnd */
    fun P() = skipToGroupEnd()

    /** startReplaceGroup */
    fun W(key: Int) = startReplaceGroup(key)

    /** endReplaceGroup */
    fun r(unused: Boolean) = endReplaceGroup()

    /** rememberedValue */
    fun K(): Any? = rememberedValue()

    /** updateRememberedValue */
    fun f0(value: Any?) = updateRememberedValue(value)

    /** changed */
    fun g(value: Any?): Boolean = changed(value)

    fun h(value: Boolean): Boolean = changed(value)

    fun d(value: Float): Boolean = changed(value)
}
