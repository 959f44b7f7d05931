// Stand-in for kotlin.math's roundToInt under a made-up name.
package math

import kotlin.math.roundToInt

object Rounding {
    @JvmStatic
    fun roundToInt(value: Float): Int = value.roundToInt()
}
