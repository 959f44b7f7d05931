// Stands in for the SDK's layout params of a view laid over a page: its rectangle in PDF page coordinates
// and how it is sized when the page zooms.
package com.pspdfkit.ui.overlay;

import android.graphics.RectF;
import android.view.ViewGroup;

import com.pspdfkit.internal.annotations.AnnotationRendererBase;

public class OverlayLayoutParams extends ViewGroup.LayoutParams {
    public enum SizingMode { NONE, LAYOUT, SCALE }

    /** The rectangle in page coordinates (the caller's own), and where it shows in the view. */
    public final AnnotationRendererBase.PageRect pageRect;
    public final SizingMode sizingMode;

    public OverlayLayoutParams(RectF pageRect, SizingMode sizingMode) {
        super(WRAP_CONTENT, WRAP_CONTENT);
        this.pageRect = new AnnotationRendererBase.PageRect(pageRect);
        this.sizingMode = sizingMode;
    }
}
