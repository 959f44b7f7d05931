// Stands in for the SDK's string helper: text brought to Unicode compatibility form with its whitespace runs as single spaces.
package com.pspdfkit.internal.utilities;

import java.text.Normalizer;

public final class StringUtils {
    private StringUtils() {}

    /** The text as a string; the empty string for null. */
    public static String asString(CharSequence text) {
        return text == null ? "" : text.toString();
    }

    public static String normalizeText(String text) {
        return Normalizer.normalize(text, Normalizer.Form.NFKC).replaceAll("\\s+", " ").trim();
    }
}
