// Stand-in for androidx.compose.ui.graphics.Shape under its shrunk name (s0.S).
package s0

interface S : androidx.compose.ui.graphics.Shape
