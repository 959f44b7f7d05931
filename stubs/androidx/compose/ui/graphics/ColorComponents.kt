// Stand-in for androidx.compose.ui.graphics' Color(red, green, blue, alpha) from 0..255 components.
@file:JvmName("ColorComponentsKt")
package androidx.compose.ui.graphics

fun Color(red: Int, green: Int, blue: Int, alpha: Int = 0xFF): Color =
    Color(((alpha and 0xFF) shl 24) or ((red and 0xFF) shl 16) or ((green and 0xFF) shl 8) or (blue and 0xFF))
