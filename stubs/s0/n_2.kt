// Stand-in for androidx.compose.ui.graphics' BlendModeColorFilterHelper (API 29) under its shrunk name
// (s0.n_2): a(color, blendMode) makes the platform BlendModeColorFilter.
package s0

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.ColorFilter

class n_2 {
    /**
     * The mode passes through M_2.I's PorterDuff mapping, so Modulate gives MULTIPLY and modes
     * after Screen give SRC_OVER, where Compose maps each to its platform BlendMode.
     */
    fun a(color: Long, blendMode: Int): ColorFilter = BlendModeColorFilter(M_2.E(color), BlendMode.valueOf(M_2.I(blendMode).name.let { if (it == "ADD") "PLUS" else it }))

    companion object {
        @JvmField
        val a = n_2()
    }
}
