// Stand-in for androidx.compose.foundation.layout's OffsetKt: the view is drawn moved by the offset (in pixels),
// read each time the modifier is applied.
@file:JvmName("OffsetKt")
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.ViewModifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

fun Modifier.offset(offset: Density.() -> IntOffset): Modifier = this then ViewModifier({ view ->
    val value = Density(view.resources.displayMetrics.density).offset()
    // Not mirrored in right-to-left layouts, as Compose's offset is.
    view.translationX = value.x.toFloat()
    view.translationY = value.y.toFloat()
})
