// Stand-in for the SDK's page mode handler interface: a tool's handler on one page view, fed the
// page's touches.
package com.pspdfkit.internal.views.page.handler;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.pspdfkit.internal.views.page.PageView;
import com.pspdfkit.ui.special_mode.controller.AnnotationTool;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;

public interface PageModeHandler {
    AnnotationTool getAnnotationTool();

    AnnotationToolVariant getAnnotationToolVariant();

    AnnotationGroup getAnnotationGroup();

    void attach(PageView pageView);

    boolean onTouchEvent(MotionEvent event);

    void onDraw(Canvas canvas);

    /** Detaches from the page; true when the page needs a redraw. */
    boolean onExit();
}
