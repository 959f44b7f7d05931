/*
 * A plain view filled with one background color and placed over a page area through overlay layout
 * parameters that carry its highlight rectangle.
 */
package com.pspdfkit.internal.views.forms;

import android.content.Context;
import android.graphics.RectF;
import android.view.View;

import com.pspdfkit.ui.overlay.OverlayLayoutParams;

public class HighlightView extends View {
    RectF highlightRect;

    public HighlightView(Context context, int i) {
        super(context);
        this.highlightRect = new RectF();
        setBackgroundColor(i);
    }

    public void setHighlightRect(RectF rectF) {
        // An equal rectangle returns early, so no new layout params are set and no relayout is
        // requested.
        if (this.highlightRect.equals(rectF)) {
            return;
        }
        this.highlightRect = rectF;
        // The overlay parent positions and sizes the view from the rectangle carried in these
        // layout params.
        setLayoutParams(new OverlayLayoutParams(this.highlightRect, OverlayLayoutParams.SizingMode.LAYOUT));
    }
}
