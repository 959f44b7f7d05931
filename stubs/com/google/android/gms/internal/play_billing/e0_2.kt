// Stands in for the shrunk class e0_2, into which R8 merged static helpers: IntSize's packing (b) and toSize (E), the current locale (y), Play services' Tasks.forResult (x) and navigation-compose's NavGraphBuilder.composable (k) and navigation (B).
package com.google.android.gms.internal.play_billing

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavGraphBuilder
import java.util.Locale
import tasks.PendingTask

object e0_2 {
    /** Compose's IntSize(width, height) packed into a Long: width in the high 32 bits, height in the low. */
    @JvmStatic
    fun b(width: Int, height: Int): Long = (width.toLong() shl 32) or (height.toLong() and 0xFFFFFFFFL)

    /** IntSize.toSize: the packed ints as packed floats. */
    @JvmStatic
    fun E(size: Long): Long =
        ((size shr 32).toInt().toFloat().toRawBits().toLong() shl 32) or ((size and 0xFFFFFFFFL).toInt().toFloat().toRawBits().toLong() and 0xFFFFFFFFL)

    @JvmStatic
    fun y(): Locale = Locale.getDefault()

    /** A task already completed with [result]. */
    @JvmStatic
    fun x(result: Any?): PendingTask = PendingTask(result)

    /** Adds a screen at [route]; [mask] marks the defaulted arguments of the original call. */
    @JvmStatic
    fun k(builder: NavGraphBuilder, route: String, arguments: List<NamedNavArgument>?, content: Any, mask: Int) {
        builder.addComposable(route, arguments, content)
    }

    @JvmStatic
    fun B(builder: NavGraphBuilder, startDestination: String, route: String, nested: (NavGraphBuilder) -> Unit) {
        builder.navigation(startDestination, route) { nested(this) }
    }
}
