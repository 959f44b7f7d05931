// Stand-in for the SDK's immutable size value (page and view sizes).
package com.pspdfkit.utils;

public final class Size {
    public final float width;
    public final float height;

    public Size(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /** The rect from the origin with this size. */
    public android.graphics.RectF toRect() { return new android.graphics.RectF(0f, 0f, width, height); }

    @Override
    public boolean equals(Object o) {
        return o instanceof Size && ((Size) o).width == width && ((Size) o).height == height;
    }

    @Override
    public int hashCode() { return 31 * Float.hashCode(width) + Float.hashCode(height); }

    @Override
    public String toString() { return "Size(" + width + ", " + height + ")"; }
}
