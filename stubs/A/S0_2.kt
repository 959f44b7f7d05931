// Stand-in for androidx.compose.foundation's ScrollState under its shrunk name (A.S0_2): the scroll
// position in pixels (a) up to maxValue (d); e is the fraction of a pixel carried between scrolls; d() is
// canScrollForward.
package A

class S0_2(value: Int = 0, maxValue: Int = Int.MAX_VALUE) {
    @JvmField
    val a: Z.f0_2 = androidx.compose.runtime.mutableIntStateOf(value) as Z.f0_2

    @JvmField
    val d: Z.f0_2 = androidx.compose.runtime.mutableIntStateOf(maxValue) as Z.f0_2

    @JvmField
    var e: Float = 0f

    var value: Int
        get() = a.intValue
        set(newValue) { a.intValue = newValue }

    /**
     * Unlike Compose's ScrollState, lowering this leaves value above the new maximum.
     */
    var maxValue: Int
        get() = d.intValue
        set(newValue) { d.intValue = newValue }

    fun d(): Boolean = value < maxValue
}
