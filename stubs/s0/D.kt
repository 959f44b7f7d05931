// Stand-in for androidx.compose.ui.graphics.ImageBitmapConfig (boxed) under its shrunk name (s0.D): a is
// the config value (0 Argb8888, 1 Alpha8, 2 Rgb565, 3 F16, 4 Gpu); the static a is its equals.
package s0

class D(@JvmField val a: Int) {
    companion object {
        @JvmStatic
        fun a(first: Int, second: Int): Boolean = first == second
    }
}
