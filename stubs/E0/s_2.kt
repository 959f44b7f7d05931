// Stands in for Compose UI's PointerInputChange (shrunk E0.s_2): the current and previous state of one pointer.
package E0

class s_2(
    @JvmField val id: Long,
    @JvmField val uptimeMillis: Long,
    @JvmField val position: Long,
    @JvmField val pressed: Boolean,
    @JvmField val pressure: Float,
    @JvmField val previousUptimeMillis: Long,
    @JvmField val previousPosition: Long,
    @JvmField val previousPressed: Boolean,
    @JvmField val type: Int,
    @JvmField val historical: List<Long>,
    @JvmField val scrollDelta: Long,
    @JvmField val originalEventPosition: Long,
)
