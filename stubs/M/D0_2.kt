// Stand-in for a foundation state under its shrunk name (M.D0_2) that moves a float value (a) within 0 and a limit
// (b), both float states: f reads and i writes.
package M

interface D0_2 {
    interface FloatValue {
        fun f(): Float

        fun i(value: Float)
    }

    val a: FloatValue

    val b: FloatValue
}
