/*
 * Three ways to get a Typeface: the default family, a generic family by name, or a family on the
 * device; each may return null.
 */
package font

import android.content.Context
import android.graphics.Typeface

/** Makes the platform's typefaces for a weight and style (0 upright, 1 italic). */
interface PlatformTypefaces {
    fun createDefault(fontWeight: FontWeight, fontStyle: Int): Typeface?

    fun createNamed(genericFontFamily: GenericFontFamily, fontWeight: FontWeight, fontStyle: Int): Typeface?

    fun optionalOnDeviceFontFamilyByName(
        fontWeight: FontWeight,
        fontStyle: Int,
        variationSettings: FontVariationSettings,
        context: Context,
    ): Typeface?
}
