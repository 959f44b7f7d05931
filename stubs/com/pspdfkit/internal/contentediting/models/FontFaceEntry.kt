// Stands in for the SDK's font face of a family the content editor offers: the font's name.
package com.pspdfkit.internal.contentediting.models

data class FontFaceEntry(val fontName: String)
