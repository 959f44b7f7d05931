// Stands in for the SDK's font family the content editor offers: its name and faces.
package com.pspdfkit.internal.contentediting.models

data class FontFamilyEntry(val name: String, val faces: List<FontFaceEntry>)
