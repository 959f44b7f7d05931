// Stand-in for androidx.compose.ui.node.AlignmentLines under its shrunk name (K0.G_2): a the owner, b whether the
// lines must be recalculated, i the lines found for the owner; c gives a coordinator's own lines, d its position
// of one; the static a is addAlignmentLine.
package K0

abstract class G_2(@JvmField val a: a_2) {
    @JvmField
    var b: Boolean = true

    @JvmField
    val i: MutableMap<I0.p_2, Int> = HashMap()

    abstract fun c(coordinator: a_2.Coordinator): Map<I0.p_2, Int>

    abstract fun d(coordinator: a_2.Coordinator, line: I0.p_2): Int

    companion object {
        /** Moves [value] of [line] from [start] up to the owner's coordinator and merges it into the owner's lines. */
        @JvmStatic
        fun a(lines: G_2, line: I0.p_2, value: Int, start: a_2.Coordinator) {
            var position = com.google.android.gms.internal.play_billing.r.c(value.toFloat(), value.toFloat())
            var coordinator = start
            while (true) {
                position = coordinator.positionInParent(position)
                coordinator = coordinator.o!!
                if (coordinator == lines.a.f()) break
                if (line in lines.c(coordinator)) {
                    val own = lines.d(coordinator, line).toFloat()
                    position = com.google.android.gms.internal.play_billing.r.c(own, own)
                }
            }
            val inContainer = Math.round(if (line.horizontal) r0.f_2.b(position) else r0.f_2.d(position))
            val known = lines.i[line]
            lines.i[line] = if (known != null) line.merger(known, inContainer) else inContainer
        }
    }
}
