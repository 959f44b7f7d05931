// Stand-in for androidx.compose.ui.input.pointer.PointerInputScope under a made-up name; nothing implements it in this build (no event source).
package pointer

import androidx.compose.ui.input.pointer.PointerInputScope

interface PointerScope : PointerInputScope
