// Stand-in for the SDK's content-editing paragraph conversion, called only by a lambda the running app does not reach.
package com.pspdfkit.internal.contentediting.models

object ParagraphConversions {
    @JvmStatic
    fun fromParagraph(paragraph: Paragraph): Any =
        throw UnsupportedOperationException("ParagraphConversions.fromParagraph is not in this build")
}
