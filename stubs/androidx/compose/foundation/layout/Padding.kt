// Stand-in for androidx.compose.foundation.layout's PaddingKt: padding as the view's padding.
@file:JvmName("PaddingKt")
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.ViewModifier
import androidx.compose.ui.unit.Dp

fun Modifier.padding(horizontal: Dp = Dp(0f), vertical: Dp = Dp(0f)): Modifier =
    padding(horizontal, vertical, horizontal, vertical)

/**
 * Negative values are not rejected here; Compose's padding throws on them.
 */
fun Modifier.padding(start: Dp = Dp(0f), top: Dp = Dp(0f), end: Dp = Dp(0f), bottom: Dp = Dp(0f)): Modifier =
    this then ViewModifier({ view ->
        view.setPaddingRelative(
            view.paddingStart + start.toPx(view), view.paddingTop + top.toPx(view),
            view.paddingEnd + end.toPx(view), view.paddingBottom + bottom.toPx(view),
        )
    })

fun Modifier.padding(values: PaddingValues): Modifier = padding(values.start, values.top, values.end, values.bottom)

fun Modifier.padding(all: Dp): Modifier = padding(all, all, all, all)
