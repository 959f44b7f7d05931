// Stand-in for androidx.compose.ui.draw's RotateKt: the view turned by the angle.
@file:JvmName("RotateKt")
package androidx.compose.ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.ViewModifier

fun Modifier.rotate(degrees: Float): Modifier = this then ViewModifier({ it.rotation = degrees })
