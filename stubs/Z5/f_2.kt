// Stand-in for a shrunk Compose text helper (Z5.f_2): a0 is setFontVariationSettings, which leaves the
// typeface as it is when the settings hold no variations (the stand-in settings never do).
package Z5

import android.content.Context
import android.graphics.Typeface

object f_2 {
    @JvmStatic
    fun a0(typeface: Typeface?, settings: Y0.z_2, context: Context): Typeface? = typeface
}
