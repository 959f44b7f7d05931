// Stand-in for androidx.compose.ui.text.input.EditCommand under its shrunk name (Z0.i_2): an edit an input method
// asks for.
package Z0

interface i_2
