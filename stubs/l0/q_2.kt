// Stand-in for androidx.compose.ui.Modifier under its shrunk name (l0.q_2).
package l0

interface q_2 : androidx.compose.ui.Modifier
