// Stand-in for androidx.compose.ui.input.pointer.PointerEventPass: the three passes each pointer event goes through (parents first, children first, parents last).
package androidx.compose.ui.input.pointer

enum class PointerEventPass { Initial, Main, Final }
