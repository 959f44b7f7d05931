// Stand-in for androidx.compose.foundation.layout's min/max and two-sided sizes: the view's minimum
// height (a view has no maximum) and its layout params.
@file:JvmName("SizeInKt")
package androidx.compose.foundation.layout

import android.view.ViewGroup
import androidx.compose.ui.Modifier
import androidx.compose.ui.ViewModifier
import androidx.compose.ui.unit.Dp

/**
 * max is ignored; Compose's heightIn also caps the height at it.
 */
fun Modifier.heightIn(min: Dp = Dp(Float.NaN), max: Dp = Dp(Float.NaN)): Modifier =
    this then ViewModifier({ view -> if (!min.value.isNaN()) view.minimumHeight = min.toPx(view) })

fun Modifier.wrapContentSize(): Modifier = this then ViewModifier({ view ->
    val params = view.layoutParams
    params.width = ViewGroup.LayoutParams.WRAP_CONTENT
    params.height = ViewGroup.LayoutParams.WRAP_CONTENT
    view.layoutParams = params
})

fun Modifier.size(width: Dp, height: Dp): Modifier = this then ViewModifier({ view ->
    val params = view.layoutParams
    params.width = width.toPx(view)
    params.height = height.toPx(view)
    view.layoutParams = params
})
