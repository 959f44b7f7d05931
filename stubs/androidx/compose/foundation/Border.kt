// Stand-in for androidx.compose.foundation's BorderKt: a stroke around the view in the shape.
@file:JvmName("BorderKt")
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.ViewModifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

fun Modifier.border(width: Dp, color: Color, shape: Shape): Modifier =
    this then ViewModifier({ it.shapeBackground(shape).setStroke(width.toPx(it), color.toArgb()) })
