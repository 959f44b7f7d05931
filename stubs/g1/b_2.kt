// Stand-in for androidx.compose.ui.unit.Density under its shrunk name (g1.b_2).
package g1

interface b_2 : androidx.compose.ui.unit.Density
