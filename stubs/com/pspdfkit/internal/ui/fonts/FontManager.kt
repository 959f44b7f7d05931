// Stands in for the SDK's system font manager: finds the system's font families by name; filter leaves out
// the hidden system families (names starting with a dot).
package com.pspdfkit.internal.ui.fonts

import android.graphics.Typeface
import com.pspdfkit.ui.fonts.Font
import io.reactivex.rxjava3.core.Single

open class FontManager {
    object Filter {
        fun isExcluded(name: String): Boolean = name.startsWith(".")
    }

    private val defaultFont: Lazy<Font> = lazy { Font("sans-serif") }

    /** The font new text is set in, made on first use. */
    fun getDefaultFont(): Lazy<Font> = defaultFont

    fun findFont(name: String): Font? = if (name in SYSTEM_FAMILIES) Font(name, Typeface.create(name, Typeface.NORMAL)) else null

    /** The font of a family name, or null when the system has no such family. */
    fun getFontByName(name: String): Font? = findFont(name)

    /** The default font, made on first subscription. */
    fun fontsSingle(): Single<Font> = Single.fromCallable { defaultFont.value }

    companion object {
        val SYSTEM_FAMILIES = listOf("sans-serif", "serif", "monospace")

        @JvmStatic
        val filter: Filter = Filter
    }
}
