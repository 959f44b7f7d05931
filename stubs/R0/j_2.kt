// Stand-in for androidx.compose.ui.semantics.SemanticsPropertyReceiver under its shrunk name (R0.j_2): g sets a
// property.
package R0

import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

interface j_2 : SemanticsPropertyReceiver {
    fun <T> g(key: SemanticsPropertyKey<T>, value: T) {
        this[key] = value
    }
}
