// Stand-in for androidx.compose.runtime's MutableIntState under its shrunk name (Z.Y_2); f0_2 is the
// snapshot int state, whose i sets the value and f reads it (the instances mutableIntStateOf makes).
package Z

interface Y_2 : androidx.compose.runtime.MutableIntState

interface f0_2 : Y_2 {
    fun f(): Int = intValue

    fun i(value: Int) {
        intValue = value
    }
}
