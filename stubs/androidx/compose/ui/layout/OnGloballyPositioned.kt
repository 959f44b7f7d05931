// Stand-in for androidx.compose.ui.layout's OnGloballyPositionedModifierKt and LayoutCoordinates:
// told the view's size after each layout.
@file:JvmName("OnGloballyPositionedModifierKt")
package androidx.compose.ui.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.ViewModifier
import androidx.compose.ui.unit.IntSize

/**
 * Only the size is given here, while Compose's LayoutCoordinates also carry positions and parent
 * coordinates.
 */
interface LayoutCoordinates {
    val size: IntSize
}

fun Modifier.onGloballyPositioned(onGloballyPositioned: (LayoutCoordinates) -> Unit): Modifier =
    this then ViewModifier({ view ->
        view.addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
            onGloballyPositioned(object : LayoutCoordinates {
                override val size = IntSize(v.width, v.height)
            })
        }
    })
