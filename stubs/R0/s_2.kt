// Stands in for the shrunk SemanticsPropertiesKt (R0.s_2): d sets a node's testTag, e its role.
package R0

import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

object s_2 {
    @JvmField
    val TestTag = SemanticsPropertyKey<String>("TestTag")

    @JvmStatic
    fun d(receiver: SemanticsPropertyReceiver, tag: String) {
        receiver[TestTag] = tag
    }

    @JvmField
    val Role = SemanticsPropertyKey<Int>("Role")

    @JvmStatic
    fun e(receiver: SemanticsPropertyReceiver, role: Int) {
        receiver[Role] = role
    }

    @JvmStatic
    fun f(receiver: SemanticsPropertyReceiver) {
        throw UnsupportedOperationException("s_2.f is not in this build")
    }
}
