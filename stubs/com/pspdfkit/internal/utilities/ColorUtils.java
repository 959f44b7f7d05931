// Stand-in for the SDK's colour helpers: lightening, luminance scaling, and the colour that stands out on another.
package com.pspdfkit.internal.utilities;

import android.content.Context;
import android.graphics.Color;

public final class ColorUtils {
    private ColorUtils() {}

    /** The colour moved towards white by the fraction (0 keeps it, 1 gives white); alpha is kept. */
    /** The colour with the alpha (0..255) in place of its own. */
    public static int withAlpha(int color, int alpha) { return (color & 0x00ffffff) | (alpha << 24); }

    public static int lighten(int color, float fraction) {
        return Color.argb(Color.alpha(color),
            Math.round(Color.red(color) + (255 - Color.red(color)) * fraction),
            Math.round(Color.green(color) + (255 - Color.green(color)) * fraction),
            Math.round(Color.blue(color) + (255 - Color.blue(color)) * fraction));
    }

    /** The colour with its HSL lightness multiplied by the factor. */
    public static int adjustLuminance(int color, float factor) {
        float[] hsl = new float[3];
        androidx.core.graphics.ColorUtils.colorToHSL(color, hsl);
        hsl[2] = Math.max(0f, Math.min(1f, hsl[2] * factor));
        return androidx.core.graphics.ColorUtils.setAlphaComponent(androidx.core.graphics.ColorUtils.HSLToColor(hsl), Color.alpha(color));
    }

    /** Black or white, whichever contrasts more with the colour. */
    public static int getContrastingThemeColor(Context context, int color) {
        return getAdjustedContrastColor(color);
    }

    public static void setStatusBarColor(android.view.Window window, int color) {
        if (window != null) window.setStatusBarColor(color);
    }

    /** Black or white, whichever contrasts more with the colour. */
    public static int getAdjustedContrastColor(int color) {
        return androidx.core.graphics.ColorUtils.calculateLuminance(color) > 0.5 ? Color.BLACK : Color.WHITE;
    }
}
