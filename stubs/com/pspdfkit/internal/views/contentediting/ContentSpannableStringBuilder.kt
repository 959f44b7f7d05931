// Stands in for the SDK's spannable text of a text block, telling the block's own text from typed input.
package com.pspdfkit.internal.views.contentediting

import android.text.SpannableStringBuilder

class ContentSpannableStringBuilder : SpannableStringBuilder {
    constructor(text: CharSequence) : super(text)

    constructor(text: CharSequence, start: Int, end: Int) : super(text, start, end)
}
