/*
 * Counts the steps up a view's parent chain.
 */
package app.view

import android.view.View

/** How deep a view sits in its hierarchy: the number of parents above it. */
object ViewDepth {
    @JvmStatic
    fun depthOf(view: View): Int {
        // A view with no parent gets 0, and a view with exactly one parent above it gets 1.
        var depth = 0
        var parent = view.parent
        // Every ViewParent in the chain counts, including ones that are not Views.
        while (parent != null) {
            depth++
            parent = parent.parent
        }
        return depth
    }
}
