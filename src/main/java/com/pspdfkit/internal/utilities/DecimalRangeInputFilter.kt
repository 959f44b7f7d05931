/*
 * Input filter that keeps typed text a number within minimumValue to maximumValue, with at most
 * decimalDigits digits after the first dot or comma. filter returns null to accept an edit and an
 * empty string to reject it.
 */
package com.pspdfkit.internal.utilities

import android.text.InputFilter
import android.text.Spanned

internal class DecimalRangeInputFilter(private val decimalDigits: Int, private val minimumValue: Float, private val maximumValue: Float) : InputFilter {

  private fun isInRange(input: Float): Boolean {
    return input in minimumValue..maximumValue
  }

  override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
    // An edit that replaces the whole text is accepted without checks, and so is the first
    // character typed into an empty field.
    if (dend - dstart == dest.length) {
      return null
    }
    var isValid = true
    val firstCommaOrDot = dest.indexOfFirst { it == ',' || it == '.' }
    if (firstCommaOrDot >= 0) {
      // The length past the separator counts the separator itself. With 2 digits, "1.2" accepts
      // one more character but "1.25" does not.
      if (source == "." || source == "," || dend > firstCommaOrDot && (dest.length - firstCommaOrDot > decimalDigits)) {
        isValid = false
      }
    }
    if (isValid && source != "." && source != ",") {
      try {
        // The text is parsed as it would read after the edit. With range 0 to 100, typing 3 after
        // "12" gives 123, which is rejected.
        val replacedText = dest.subSequence(0, dstart).toString() + source + dest.subSequence(dend, dest.length).toString()
        isValid = isInRange(replacedText.toFloat())
      } catch (exception: NumberFormatException) {
        // Text that is not a number is rejected.
        @Suppress("SwallowedException")
        isValid = false
      }
    }
    return if (isValid) null else ""
  }
}
