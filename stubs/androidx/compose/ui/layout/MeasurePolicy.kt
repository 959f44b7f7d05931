// Stand-in for androidx.compose.ui.layout.MeasurePolicy: how a layout node places its children,
// here as the Android layout that holds them.
package androidx.compose.ui.layout

import android.content.Context
import android.view.ViewGroup

/**
 * This gives an Android ViewGroup instead of Compose's measure(measurables, constraints).
 */
fun interface MeasurePolicy {
    fun createLayout(context: Context): ViewGroup
}
