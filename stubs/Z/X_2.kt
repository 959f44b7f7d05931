// Stand-in for androidx.compose.runtime's MutableFloatState under its shrunk name (Z.X_2): the float states
// mutableFloatStateOf makes.
package Z

interface X_2 : androidx.compose.runtime.MutableFloatState
