/*
 * The map's keys are held weakly, so a view that nothing else holds is dropped from it.
 */
package app.view

import android.view.View
import java.util.WeakHashMap

/** Views with the state kept for them while they are sorted. */
object ViewStateCache {
    @JvmField
    val viewMap = WeakHashMap<View, Any?>()
}
