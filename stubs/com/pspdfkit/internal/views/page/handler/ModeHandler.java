// Stand-in for the SDK's special mode handler: what the special mode view of a page drives (the tool's
// handler, the text selection, the form editing), with the page's transformation, drawing and touches.
package com.pspdfkit.internal.views.page.handler;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.MotionEvent;

import com.pspdfkit.internal.views.page.SpecialModeView;

public interface ModeHandler {
    HandlerType getType();

    /** Attaches to the special mode view of a page. */
    void attach(SpecialModeView specialModeView);

    /** Another tool is chosen; true when the page needs a refresh. */
    boolean onSwitchTool();

    /** The page's PDF-to-view transformation changed. */
    void updateTransformation(Matrix pdfToViewTransformation);

    void draw(Canvas canvas);

    boolean onTouchEvent(MotionEvent event);

    /** The view is recycled; true when the page needs a refresh. */
    boolean onRecycle();

    /** The mode ends; true when the page needs a refresh. */
    boolean onExit();
}
