// Stands in for the SDK's system font manager: finds the system's font families by name; filter leaves out
// the hidden system families (names starting with a dot).
package com.pspdfkit.internal.ui.fonts

import android.graphics.Typeface
import com.pspdfkit.ui.fonts.Font

open class FontManager {
    object Filter {
        fun isExcluded(name: String): Boolean = name.startsWith(".")
    }

    private val defaultFont: Lazy<Font> = lazy { Font("sans-serif") }

    /** The font new text is set in, made on first use. */
    fun getDefaultFont(): Lazy<Font> = defaultFont

    fun findFont(name: String): Font? = if (name in SYSTEM_FAMILIES) Font(name, Typeface.create(name, Typeface.NORMAL)) else null

    companion object {
        val SYSTEM_FAMILIES = listOf("sans-serif", "serif", "monospace")

        @JvmStatic
        val filter: Filter = Filter
    }
}
