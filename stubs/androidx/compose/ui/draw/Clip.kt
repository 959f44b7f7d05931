// Stand-in for androidx.compose.ui.draw's ClipKt: children clipped to the view's outline.
@file:JvmName("ClipKt")
package androidx.compose.ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.ViewModifier
import androidx.compose.ui.graphics.Shape

/**
 * The shape is ignored here and the view clips to its own outline, while Compose clips to the
 * given shape.
 */
fun Modifier.clip(shape: Shape): Modifier = this then ViewModifier({ it.clipToOutline = true })
