// Stand-in for androidx.compose.ui.graphics.AndroidImageBitmap under its shrunk name (s0.g_2): a is the
// Android bitmap, a() its ImageBitmapConfig value.
package s0

import android.graphics.Bitmap

class g_2(@JvmField val a: Bitmap) {
    fun a(): Int = when (a.config) {
        Bitmap.Config.ALPHA_8 -> 1
        Bitmap.Config.RGB_565 -> 2
        Bitmap.Config.RGBA_F16 -> 3
        Bitmap.Config.HARDWARE -> 4
        else -> 0
    }
}
