// Stand-in for androidx.compose.ui.graphics.AndroidPath under its shrunk name (s0.i_2): Compose's path
// over an Android path; c is getBounds, e reset, d op(path1, path2, operation).
package s0

import android.graphics.Path
import android.graphics.RectF

class i_2(@JvmField val a: Path = Path()) {
    fun c(): r0.d_2 {
        val bounds = RectF()
        a.computeBounds(bounds, true)
        return r0.d_2(bounds.left, bounds.top, bounds.right, bounds.bottom)
    }

    fun e() {
        a.reset()
    }

    /** Sets this path to [path1] combined with [path2]: operation 0 difference, 1 intersect, 2 union, 3 xor, 4 reverse difference. */
    fun d(path1: i_2, path2: i_2, operation: Int): Boolean {
        val op = when (operation) {
            0 -> Path.Op.DIFFERENCE
            1 -> Path.Op.INTERSECT
            3 -> Path.Op.XOR
            4 -> Path.Op.REVERSE_DIFFERENCE
            else -> Path.Op.UNION
        }
        return a.op(path1.a, path2.a, op)
    }
}
