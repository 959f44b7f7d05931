// Stands in for the SDK's text position of a block (the native editor's selection range).
package com.pspdfkit.internal.contentediting.models

data class TextSelection2(val start: Int, val end: Int)
