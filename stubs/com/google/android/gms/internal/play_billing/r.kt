// Stands in for the shrunk class r, into which R8 merged static helpers: c is geometry's
// Offset(x, y), packed as the two floats' bits (x high, y low);
// j is the test tag modifier (testTag) over the given modifier.
package com.google.android.gms.internal.play_billing

import androidx.compose.ui.platform.testTag

object r {
    @JvmStatic
    fun c(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)

    @JvmStatic
    fun j(modifier: androidx.compose.ui.Modifier, tag: String): androidx.compose.ui.Modifier =
        modifier.testTag(tag)
}
