/*
 * Lays header out in a Column on the given modifier, or on the bare Modifier when none is given.
 */
package app.ui.section

import androidx.compose.foundation.layout.Column
import androidx.compose.ui.Modifier

/** A section of the reference list: its header content, in a column. */
fun ReferenceSection(modifier: Modifier?, header: () -> Unit) {
    Column(modifier ?: Modifier) {
        header()
    }
}
