// Stand-in for androidx.compose.ui.graphics.drawscope.DrawStyle under its shrunk name (u0.e_2): Fill (u0.g_2)
// or Stroke (u0.h_2).
package u0

interface e_2
