// Stand-in for androidx.compose.foundation.lazy.LazyListMeasureResult under its shrunk name (G.v_2): f is
// tryToApplyScrollWithoutRemeasure(delta, updateAnimations).
package G

interface v_2 {
    fun f(delta: Int, updateAnimations: Boolean): Boolean
}
