// Stand-in for the SDK's resize bounds: a selection box at the start of a resize (PDF coordinates) and
// the offsets of each edge from it so far; the guide renderer snaps by changing the offsets.
package com.pspdfkit.internal.views.annotations;

import android.graphics.RectF;

final class ResizeBounds {
    private final RectF originalBounds;
    private final RectF resizedBounds;

    ResizeBounds(RectF originalBounds, RectF resizedBounds) {
        this.originalBounds = originalBounds;
        this.resizedBounds = resizedBounds;
    }

    RectF getOriginalBounds() { return originalBounds; }

    /** The edge offsets (changing them moves the resized box's edges). */
    RectF getResizedBounds() { return resizedBounds; }

    float getLeft() { return originalBounds.left + resizedBounds.left; }

    float getTop() { return originalBounds.top + resizedBounds.top; }

    float getRight() { return originalBounds.right + resizedBounds.right; }

    float getBottom() { return originalBounds.bottom + resizedBounds.bottom; }

    float getWidth() { return Math.abs(getRight() - getLeft()); }

    float getHeight() { return Math.abs(getTop() - getBottom()); }
}
