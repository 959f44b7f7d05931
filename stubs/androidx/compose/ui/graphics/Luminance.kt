// Stand-in for androidx.compose.ui.graphics' luminance: the colour's relative luminance.
@file:JvmName("ColorLuminanceKt")
package androidx.compose.ui.graphics

fun Color.luminance(): Float = android.graphics.Color.luminance(toArgb())
