// Stands in for the shrunk class r, into which R8 merged static helpers: c is geometry's
// Offset(x, y), packed as the two floats' bits (x high, y low).
package com.google.android.gms.internal.play_billing

object r {
    @JvmStatic
    fun c(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
}
