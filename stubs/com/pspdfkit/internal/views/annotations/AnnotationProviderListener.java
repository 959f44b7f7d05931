// Stand-in for the SDK's rubber-band selection layer of a page editor: a drag over the page spans a rect
// (PDF coordinates) reported to its listener; on lift the annotations inside become the page's selection.
package com.pspdfkit.internal.views.annotations;

import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.pspdfkit.internal.utilities.MatrixPointUtils;
import com.pspdfkit.internal.views.page.PageView;

public class AnnotationProviderListener {
    /** Hears the rect being spanned, and when it is cleared. */
    public interface Listener {
        void onSelectionRect(RectF rect);

        void onClear();
    }

    private final PageView pageView;
    private Listener listener;
    private final PointF start = new PointF();
    private RectF currentSelection;

    public AnnotationProviderListener(PageView pageView) { this.pageView = pageView; }

    /** Null stops the layer taking touches. */
    public void setListener(Listener listener) {
        this.listener = listener;
        currentSelection = null;
    }

    /** The rect spanned so far (PDF coordinates), null when none. */
    public RectF getCurrentSelection() { return currentSelection; }

    public boolean onTouchEvent(MotionEvent event) {
        if (listener == null) return false;
        PointF point = new PointF(event.getX(), event.getY());
        MatrixPointUtils.unmapPoint(point, pageView.getPdfToViewTransformation(null));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                listener.onClear();
                start.set(point);
                currentSelection = null;
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                currentSelection = new RectF(start.x, start.y, point.x, point.y);
                listener.onSelectionRect(new RectF(currentSelection));
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    RectF area = new RectF(currentSelection);
                    area.sort();
                    pageView.getPageEditor().selectAnnotations(pageView.getPageEditor().getAnnotationsInRect(area));
                }
                return true;
            default:
                return true;
        }
    }
}
