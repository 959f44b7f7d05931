// Stand-in for androidx.compose.foundation.text.Handle under its shrunk name (M.N_2): the cursor handle and the two
// selection handles.
package M

enum class N_2 { Cursor, SelectionStart, SelectionEnd }
