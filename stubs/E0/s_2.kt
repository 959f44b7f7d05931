// Stands in for Compose UI's PointerInputChange (shrunk E0.s_2): the current and previous state of one pointer,
// given as R8's packed values (positions as packed Offsets).
package E0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType

/**
 * Ignores pressure, history, scroll delta and original position; the change gets Compose's
 * defaults for those.
 */
class s_2(
    id: Long,
    uptimeMillis: Long,
    position: Long,
    pressed: Boolean,
    pressure: Float,
    previousUptimeMillis: Long,
    previousPosition: Long,
    previousPressed: Boolean,
    type: Int,
    historical: List<Long>,
    scrollDelta: Long,
    originalEventPosition: Long,
) : PointerInputChange(
    PointerId(id),
    uptimeMillis,
    offset(position),
    pressed,
    previousUptimeMillis,
    offset(previousPosition),
    previousPressed,
    false,
    PointerType(type),
)

private fun offset(packed: Long): Offset =
    Offset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits((packed and 0xFFFFFFFFL).toInt()))
