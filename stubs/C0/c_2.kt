// Stand-in for a shrunk class (C0.c_2) whose static a caches the built search icon.
package C0

object c_2 {
    @JvmField
    var a: androidx.compose.ui.graphics.vector.ImageVector? = null
}
