// Stand-in for androidx.compose.ui.input.pointer.PointerInputScope under a made-up name.
package pointer

import androidx.compose.ui.input.pointer.PointerInputScope

interface PointerScope : PointerInputScope
