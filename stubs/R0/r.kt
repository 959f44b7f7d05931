// Stands in for the shrunk SemanticsPropertiesAndroid (R0.r): a is the testTagsAsResourceId key, set through a(receiver, value).
package R0

import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

object r {
    @JvmField
    val a = BooleanKey("TestTagsAsResourceId")

    class BooleanKey(name: String) : SemanticsPropertyKey<Boolean>(name) {
        fun a(receiver: SemanticsPropertyReceiver, value: Boolean) {
            receiver[this] = value
        }
    }
}
