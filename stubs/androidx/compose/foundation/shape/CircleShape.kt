// Stand-in for androidx.compose.foundation.shape's CircleShape: corners of half the shorter side.
@file:JvmName("CircleShapeKt")
package androidx.compose.foundation.shape

import androidx.compose.ui.unit.Dp

val CircleShape: RoundedCornerShape = RoundedCornerShape(Dp(0f), 50)
