// Stand-in for androidx.compose.ui.Modifier under its shrunk name (l0.q_2).
package l0

interface q_2 : androidx.compose.ui.Modifier {
    /** then */
    fun j(other: androidx.compose.ui.Modifier): q_2 = then(other) as q_2
}
