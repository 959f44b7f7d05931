// Stand-in for androidx.compose.ui.text.TextLayoutInput: the constraints that the text was laid out in.
package androidx.compose.ui.text

import androidx.compose.ui.unit.Constraints

class TextLayoutInput(val constraints: Constraints)
