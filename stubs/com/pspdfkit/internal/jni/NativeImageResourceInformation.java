// Stands in for the engine's description of an annotation's image resource: the image's own size, the box it is drawn in, and whether it has alpha.
package com.pspdfkit.internal.jni;

import android.graphics.RectF;

import com.pspdfkit.utils.Size;

public final class NativeImageResourceInformation {
    private final Size originalSize;
    private final RectF rect;
    private final boolean hasAlpha;

    public NativeImageResourceInformation(Size originalSize, RectF rect, boolean hasAlpha) {
        this.originalSize = originalSize;
        this.rect = rect;
        this.hasAlpha = hasAlpha;
    }

    /** Null when the image could not be decoded. */
    public Size getOriginalSize() { return originalSize; }

    public RectF getRect() { return rect; }

    public boolean getHasAlpha() { return hasAlpha; }
}
