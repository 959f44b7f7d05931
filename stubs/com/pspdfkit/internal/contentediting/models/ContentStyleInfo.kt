// Stands in for the SDK's style of content-editing text: font name, size and colour (null where not set).
package com.pspdfkit.internal.contentediting.models

data class ContentStyleInfo(val fontName: String? = null, val fontSize: Float? = null, val color: Int? = null) {
    /** A style that sets anything replaces the character formatting of text typed next. */
    fun overridesCharacterFormatting(): Boolean = fontName != null || fontSize != null || color != null
}
