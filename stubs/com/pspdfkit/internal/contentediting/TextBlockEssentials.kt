// Stands in for the SDK's answer to a page's text block query: the blocks found, or the error.
package com.pspdfkit.internal.contentediting

import com.pspdfkit.internal.contentediting.models.TextBlock

class TextBlockEssentials(val result: List<TextBlock>?, val error: String?)
