// Stand-in for androidx.compose.ui.text.font.PlatformTypefaces under its shrunk name (Y0.H_2):
// a createNamed, g createDefault, h optionalOnDeviceFontFamilyByName.
package Y0

import android.content.Context
import android.graphics.Typeface

interface H_2 {
    fun a(genericFamily: C_2, fontWeight: A_2, fontStyle: Int): Typeface
    fun g(fontWeight: A_2, fontStyle: Int): Typeface
    fun h(fontWeight: A_2, fontStyle: Int, settings: z_2, context: Context): Typeface?
}
