// Stand-in for androidx.compose.ui.input.pointer.PointerInputChange under a made-up name: the real-name type.
package pointer

typealias PointerChange = androidx.compose.ui.input.pointer.PointerInputChange
