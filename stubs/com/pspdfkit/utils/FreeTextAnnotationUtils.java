// Stand-in for the SDK's free text helpers: how a text box's side follows its text.
package com.pspdfkit.utils;

public final class FreeTextAnnotationUtils {
    private FreeTextAnnotationUtils() {}

    public enum ScaleMode { FIXED, SCALE, EXPAND }
}
