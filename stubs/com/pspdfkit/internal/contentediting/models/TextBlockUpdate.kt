// Stands in for the SDK's pending update of a text block: the style and formatting for text typed next.
package com.pspdfkit.internal.contentediting.models

data class TextBlockUpdate(
    val textStyle: TextStyle?,
    val characterFormatting: TextStyle? = null,
    val styleInfo: ContentStyleInfo? = null,
)
