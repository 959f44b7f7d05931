// Stand-in for androidx.compose.runtime.MutableState under its shrunk name (Z.a0_2).
package Z

interface a0_2<T> : androidx.compose.runtime.MutableState<T>
