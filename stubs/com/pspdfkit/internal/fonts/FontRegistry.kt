// Stands in for the SDK's registry of the fonts the app adds: found by name.
package com.pspdfkit.internal.fonts

import com.pspdfkit.ui.fonts.Font

class FontRegistry {
    private val fonts = LinkedHashMap<String, Font>()

    fun register(font: Font) {
        fonts[font.name] = font
    }

    fun findFont(name: String): Font? = fonts[name]

    companion object {
        @JvmStatic
        val instance = FontRegistry()
    }
}
