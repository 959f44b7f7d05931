// Stands in for the SDK's style of content-editing text: font face, size and colour (null where not set).
package com.pspdfkit.internal.contentediting.models

import android.content.Context
import com.pspdfkit.internal.FeatureFlags
import kotlin.math.roundToInt

data class ContentStyleInfo(val faceName: String? = null, val fontSize: Float? = null, val color: Int? = null) {
    /** A style that sets anything replaces the character formatting of text typed next. */
    fun overridesCharacterFormatting(): Boolean = faceName != null || fontSize != null || color != null

    fun fontSizeText(): String? = fontSize?.roundToInt()?.toString()

    fun fillColor(): Int? = color

    /** A face the system does not have. */
    fun isCustomFont(): Boolean = faceName != null && FeatureFlags.getSystemFontManager().findFont(faceName) == null

    fun fontName(context: Context): String = faceName ?: "sans-serif"
}
