// Stands in for the SDK's string helper: text brought to Unicode compatibility form with its whitespace runs as single spaces.
package com.pspdfkit.internal.utilities;

import java.text.Normalizer;

public final class StringUtils {
    private StringUtils() {}

    public static String normalizeText(String text) {
        return Normalizer.normalize(text, Normalizer.Form.NFKC).replaceAll("\\s+", " ").trim();
    }
}
