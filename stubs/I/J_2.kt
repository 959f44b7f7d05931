// Stand-in for the onDispose results of androidx.compose.foundation's lazy layouts, merged under the shrunk name
// I.J_2: kind 0 releases a pinned item (I.K_2), kind 2 a saveable state entry (I.V_2), kind 3 the platform
// handle L0.u0_2.
package I

class J_2(@JvmField val a: Int, @JvmField val b: Any) : androidx.compose.runtime.DisposableEffectResult {
    override fun dispose() {
        when (a) {
            0 -> (b as K_2).a()
            2 -> (b as V_2).a()
            else -> (b as L0.u0_2).a()
        }
    }
}
