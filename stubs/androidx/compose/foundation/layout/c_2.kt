// Stand-in for androidx.compose.foundation.layout's PaddingKt under its shrunk name (c_2); the
// last Int of the calls that take one marks the arguments left at their default (0).
package androidx.compose.foundation.layout

import androidx.compose.ui.unit.Dp

object c_2 {
    /** padding(horizontal, vertical) */
    @JvmStatic
    fun l(modifier: l0.q_2, horizontal: Float, vertical: Float, defaults: Int): l0.q_2 = modifier.padding(
        horizontal = Dp(if (defaults and 1 != 0) 0f else horizontal),
        vertical = Dp(if (defaults and 2 != 0) 0f else vertical),
    ) as l0.q_2

    /** padding(start, top, end, bottom) */
    @JvmStatic
    fun m(modifier: l0.q_2, start: Float, top: Float, end: Float, bottom: Float): l0.q_2 =
        modifier.padding(start = Dp(start), top = Dp(top), end = Dp(end), bottom = Dp(bottom)) as l0.q_2

    /** padding(start, top, end, bottom) with defaults */
    @JvmStatic
    fun n(modifier: l0.q_2, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): l0.q_2 = m(
        modifier,
        if (defaults and 1 != 0) 0f else start, if (defaults and 2 != 0) 0f else top,
        if (defaults and 4 != 0) 0f else end, if (defaults and 8 != 0) 0f else bottom,
    )

    /** padding(paddingValues) */
    @JvmStatic
    fun i(modifier: l0.q_2, padding: PaddingValues): l0.q_2 =
        modifier.padding(start = padding.start, top = padding.top, end = padding.end, bottom = padding.bottom) as l0.q_2

    /** calculateStartPadding (dp) */
    @JvmStatic
    fun e(padding: PaddingValues, direction: units.LayoutDirection): Float =
        if (direction == units.LayoutDirection.Ltr) padding.start.value else padding.end.value

    /** calculateEndPadding (dp) */
    @JvmStatic
    fun d(padding: PaddingValues, direction: units.LayoutDirection): Float =
        if (direction == units.LayoutDirection.Ltr) padding.end.value else padding.start.value

    /** PaddingValues(horizontal, vertical) with defaults (bit 0: horizontal, bit 1: vertical) */
    @JvmStatic
    fun a(defaults: Int, horizontal: Float, vertical: Float): PaddingValues = PaddingValues(
        horizontal = Dp(if (defaults and 1 != 0) 0f else horizontal),
        vertical = Dp(if (defaults and 2 != 0) 0f else vertical),
    )

    /** padding(paddingValues) on a modifier chain */
    @JvmStatic
    fun i(modifier: androidx.compose.ui.Modifier, padding: PaddingValues): l0.q_2 = i(modifier as l0.q_2, padding)

    /** padding(all) */
    @JvmStatic
    fun j(modifier: l0.q_2, all: Float): l0.q_2 = modifier.padding(Dp(all)) as l0.q_2
}
