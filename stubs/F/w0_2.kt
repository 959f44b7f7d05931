// Stand-in for androidx.compose.foundation.layout.RowScope under its shrunk name (F.w0_2).
package F

interface w0_2 : androidx.compose.foundation.layout.RowScope
