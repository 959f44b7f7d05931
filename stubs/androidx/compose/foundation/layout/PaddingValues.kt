// Stand-in for androidx.compose.foundation.layout.PaddingValues: padding around a list's content.
package androidx.compose.foundation.layout

import androidx.compose.ui.unit.Dp

/**
 * Compose's PaddingValues is an interface, read through calculate methods.
 */
open class PaddingValues(val start: Dp = Dp(0f), val top: Dp = Dp(0f), val end: Dp = Dp(0f), val bottom: Dp = Dp(0f))

fun PaddingValues(horizontal: Dp = Dp(0f), vertical: Dp = Dp(0f)): PaddingValues = PaddingValues(horizontal, vertical, horizontal, vertical)

fun PaddingValues(all: Dp): PaddingValues = PaddingValues(all, all, all, all)
