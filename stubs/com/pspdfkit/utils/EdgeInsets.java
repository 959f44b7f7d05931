// Stand-in for the SDK's immutable edge insets value.
package com.pspdfkit.utils;

public final class EdgeInsets {
    public final float top;
    public final float left;
    public final float bottom;
    public final float right;

    public EdgeInsets(float top, float left, float bottom, float right) {
        this.top = top;
        this.left = left;
        this.bottom = bottom;
        this.right = right;
    }
}
