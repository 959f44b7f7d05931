// Stands in for the SDK's font configuration of a tool: the fonts offered.
package com.pspdfkit.annotations.configuration

import com.pspdfkit.ui.fonts.Font

interface AnnotationFontConfiguration : AnnotationConfiguration {
    fun getAvailableFonts(): List<Font> = listOf(Font("Helvetica"), Font("Times"), Font("Courier"))
}
