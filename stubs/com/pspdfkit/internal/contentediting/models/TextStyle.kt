// Stands in for the SDK's native text style: the font and colour of text typed next.
package com.pspdfkit.internal.contentediting.models

data class TextStyle(val font: Font?, val color: Int? = null) {
    data class Font(val name: String?, val size: Float?)
}
