// Stand-in for the press holder of androidx.compose.foundation's clickable under its shrunk name (B.o_2): a
// holds the press in progress.
package B

class o_2 {
    @JvmField
    val a: androidx.compose.runtime.MutableState<m_2?> = androidx.compose.runtime.mutableStateOf(null)
}
