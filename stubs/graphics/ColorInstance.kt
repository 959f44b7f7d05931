// Stand-in for androidx.compose.ui.graphics' ColorKt under a made-up name: Color(argb), packed.
package graphics

import androidx.compose.ui.graphics.Color

object ColorInstance {
    @JvmStatic
    fun toLong(argb: Int): Long = Color(argb).value.toLong()
}
