/*
 * Shortens text over 20 characters before showing it in a TextView.
 */
package com.pspdfkit.internal.utilities

import android.widget.TextView

/**
 * Sets the truncated text to [TextView].
 */
internal fun TextView.setTruncatedText(text: String?) {
    var formattedText = text!!
    if (formattedText.length > MAXIMUM_TEXT_LENGTH) {
        // 25 characters become the first 17 plus three dots, exactly 20.
        formattedText = formattedText.substring(0, MAXIMUM_TEXT_LENGTH - 3) + "..."
    }
    setText(formattedText)
}

private const val MAXIMUM_TEXT_LENGTH = 20
