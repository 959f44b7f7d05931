// Stand-in for androidx.compose.ui.draw's ShadowKt: the view raised by the elevation.
@file:JvmName("ShadowKt")
package androidx.compose.ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.ViewModifier
import androidx.compose.ui.unit.Dp

/**
 * This stub has no shape and no clip, while Compose's shadow clips to its shape whenever the
 * elevation is above zero.
 */
fun Modifier.shadow(elevation: Dp): Modifier = this then ViewModifier({ it.elevation = elevation.toPx(it).toFloat() })
