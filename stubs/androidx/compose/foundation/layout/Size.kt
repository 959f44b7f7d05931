// Stand-in for androidx.compose.foundation.layout's SizeKt: sizes as the view's layout params.
@file:JvmName("SizeKt")
package androidx.compose.foundation.layout

import android.view.View
import androidx.compose.ui.Modifier
import androidx.compose.ui.ViewModifier
import androidx.compose.ui.unit.Dp

private fun Modifier.layout(width: (View) -> Int?, height: (View) -> Int?): Modifier =
    this then ViewModifier({ view ->
        val params = view.layoutParams
        width(view)?.let { params.width = it }
        height(view)?.let { params.height = it }
        view.layoutParams = params
    })

/**
 * Exact sizes here; Compose's width, height and size are preferred sizes, kept within incoming
 * constraints.
 */
fun Modifier.width(width: Dp): Modifier = layout({ width.toPx(it) }, { null })

fun Modifier.height(height: Dp): Modifier = layout({ null }, { height.toPx(it) })

fun Modifier.size(size: Dp): Modifier = layout({ size.toPx(it) }, { size.toPx(it) })

/**
 * No alignment is set, unlike Compose's centring wrapContentWidth.
 */
fun Modifier.wrapContentWidth(): Modifier = layout({ android.view.ViewGroup.LayoutParams.WRAP_CONTENT }, { null })

fun Modifier.fillMaxWidth(): Modifier = this then FillElement(width = true, height = false)

/** Wraps the content, placed by [align] within the space given. */
fun Modifier.wrapContentSize(align: androidx.compose.ui.Alignment = androidx.compose.ui.Alignment.Center): Modifier =
    this then ViewModifier({ view ->
        (view.layoutParams as? android.widget.FrameLayout.LayoutParams)?.let { it.gravity = align.gravity; view.layoutParams = it }
    })

fun Modifier.fillMaxSize(): Modifier = this then FillElement(width = true, height = true)
