// Stand-in for androidx.compose.foundation's ScrollState under its shrunk name (A.S0_2): the scroll
// position in pixels up to maxValue; d is canScrollForward.
package A

class S0_2(var value: Int = 0, var maxValue: Int = Int.MAX_VALUE) {
    fun d(): Boolean = value < maxValue
}
