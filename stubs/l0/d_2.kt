// Stand-in for androidx.compose.ui.Alignment under its shrunk name (l0.d_2).
package l0

interface d_2 : androidx.compose.ui.Alignment
