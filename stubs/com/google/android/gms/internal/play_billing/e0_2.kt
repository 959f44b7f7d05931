// Stands in for the shrunk class e0_2, into which R8 merged static helpers: IntSize's packing (b) and toSize (E), the current locale (y), Play services' Tasks.forResult (x), navigation-compose's NavGraphBuilder.composable (k) and navigation (B), and a search-state content switch (c).
package com.google.android.gms.internal.play_billing

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavGraphBuilder
import java.util.Locale
import tasks.PendingTask

object e0_2 {
    /** Compose's IntSize(width, height) packed into a Long: width in the high 32 bits, height in the low. */
    @JvmStatic
    fun b(width: Int, height: Int): Long = geometry.Offsets.pack(width, height)

    /** IntSize.toSize: the packed ints as packed floats. */
    @JvmStatic
    fun E(size: Long): Long =
        app.ui.geometry.PackedSize.pack((size shr 32).toInt().toFloat(), (size and 0xFFFFFFFFL).toInt().toFloat())

    @JvmStatic
    fun y(): Locale = Locale.getDefault()

    /** A task already completed with [result]. */
    @JvmStatic
    fun x(result: Any?): PendingTask = PendingTask(result)

    /** Adds a screen at [route]; [mask] marks the defaulted arguments of the original call. */
    @JvmStatic
    fun k(builder: NavGraphBuilder, route: String, arguments: List<NamedNavArgument>?, content: Any, mask: Int) {
        // The mask is ignored here. In a Kotlin default-argument call, each set bit makes that
        // parameter take its declared default instead of the value passed.
        builder.addComposable(route, arguments, content)
    }

    @JvmStatic
    fun B(builder: NavGraphBuilder, startDestination: String, route: String, nested: (NavGraphBuilder) -> Any?) {
        builder.navigation(startDestination, route) { nested(this) }
    }

    /**
     * A content switch on a search state (app.reference.model.ReferenceSearchState): loading, error or
     * the idle content (none when null), the empty content for no results, else the results.
     */
    @JvmStatic
    fun c(
        state: app.reference.model.ReferenceSearchState, modifier: androidx.compose.ui.Modifier,
        loading: () -> Unit, empty: () -> Unit, error: () -> Unit, idle: (() -> Unit)?, results: (List<Any?>) -> Unit,
    ) {
        androidx.compose.foundation.layout.Box(modifier) {
            when (state) {
                is app.reference.model.ReferenceSearchState.Loading -> loading()
                is app.reference.model.ReferenceSearchState.Error -> error()
                is app.reference.model.ReferenceSearchState.Idle -> idle?.invoke()
                is app.reference.model.ReferenceSearchState.Results -> if (state.items.isEmpty()) empty() else results(state.items)
            }
        }
    }
}
