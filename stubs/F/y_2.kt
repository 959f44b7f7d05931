// Stand-in for androidx.compose.foundation.layout.ColumnScope under its shrunk name (F.y_2).
package F

interface y_2 : androidx.compose.foundation.layout.ColumnScope
