// Stand-in for a flag of androidx.compose.ui.platform under its shrunk name (L0.A0_2): b is set by the first caller
// that resumes the waiting continuation.
package L0

import java.util.concurrent.atomic.AtomicBoolean

object A0_2 {
    @JvmField
    val b = AtomicBoolean(false)
}
