// Stand-in for androidx.compose.ui.graphics.AndroidPathEffect under its shrunk name (s0.j_2): the
// platform path effect.
package s0

class j_2(@JvmField val nativePathEffect: android.graphics.PathEffect)
