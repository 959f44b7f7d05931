/*
 * A function object shaped like a composable slot that draws label as one Text.
 */
package segments

import androidx.compose.material3.Text

/** A segment's label text. */
class SegmentLabel(val label: String, val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        Text(label)
        return Unit
    }
}
