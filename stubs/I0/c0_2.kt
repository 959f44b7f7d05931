// Stand-in for androidx.compose.ui.layout.SubcomposeLayoutState.PrecomposedSlotHandle under its shrunk name
// (I0.c0_2).
package I0

interface c0_2 {
    fun dispose()
}
