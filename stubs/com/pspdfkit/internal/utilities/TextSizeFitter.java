// Stand-in for the SDK's text size fitter: the largest text size at which the text fits the box on one line.
package com.pspdfkit.internal.utilities;

import android.graphics.Paint;

public final class TextSizeFitter {
    private TextSizeFitter() {}

    /** Halves the search range until the size is known to a tenth of a point; the paint keeps its size. */
    public static float fitFontSize(String text, Paint paint, float width, float height, boolean multiline, boolean allowOverflow) {
        Paint probe = new Paint(paint);
        float low = 0f;
        float high = Math.max(height, 1f);
        while (high - low > 0.1f) {
            float size = (low + high) / 2f;
            probe.setTextSize(size);
            Paint.FontMetrics metrics = probe.getFontMetrics();
            if (probe.measureText(text) <= width && metrics.descent - metrics.ascent <= height) low = size;
            else high = size;
        }
        return low;
    }
}
