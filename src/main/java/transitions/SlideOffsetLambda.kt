/*
 * Converts content height into a negative starting offset for a slide-in.
 */
package transitions

import androidx.compose.ui.unit.Density

/** The toolbar's slide-in start: kind 2 starts a toolbar height (56dp) above its place. */
class SlideOffsetLambda(val kind: Int, val density: Density) : (Int) -> Int {
    /**
     * Kind 2 ignores fullHeight: at density 2.0 it gives -112px; any other kind starts one full
     * height above.
     */
    override fun invoke(fullHeight: Int): Int =
        if (kind == 2) -(56 * density.density).toInt() else -fullHeight
}
