// Stands in for Compose UI's PointerInputEventData (shrunk E0.u_2): id, uptime, screen and local position, down, pressure, type, history, scroll delta, original position.
package E0

class u_2(
    @JvmField val a: Long,
    @JvmField val b: Long,
    @JvmField val c: Long,
    @JvmField val d: Long,
    @JvmField val e: Boolean,
    @JvmField val f: Float,
    @JvmField val g: Int,
    @JvmField val i: List<Long>,
    @JvmField val j: Long,
    @JvmField val k: Long,
)
