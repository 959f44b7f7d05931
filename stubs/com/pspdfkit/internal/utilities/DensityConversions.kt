// Stand-in for the SDK's Compose unit helpers: pixels to dp and sp for a density, also in R8's
// unboxed forms (pixelsToDp gives the dp value, pixelsToSp the packed sp unit).
package com.pspdfkit.internal.utilities

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

fun pxToDp(px: Float, density: Density): Dp = Dp(px / density.density)

fun pxToSp(px: Float, density: Density): TextUnit = TextUnit(px / (density.density * density.fontScale))

fun dpToPx(dp: Dp, density: Density): Float = dp.value * density.density

fun pixelsToDp(px: Float, density: Density): Float = pxToDp(px, density).value

/** Packed as Compose packs an sp unit: the type (sp = 1) in the high word, the float bits below. */
fun pixelsToSp(px: Float, density: Density): Long =
    (1L shl 32) or (java.lang.Float.floatToRawIntBits(pxToSp(px, density).value).toLong() and 0xffffffffL)
