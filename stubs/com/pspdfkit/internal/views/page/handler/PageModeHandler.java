// Stand-in for the SDK's page mode handler interface: a tool's handler on one page view, fed the
// page's touches.
package com.pspdfkit.internal.views.page.handler;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.MotionEvent;

import com.pspdfkit.internal.views.page.PageView;
import com.pspdfkit.internal.views.page.SpecialModeView;
import com.pspdfkit.ui.special_mode.controller.AnnotationTool;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;

public interface PageModeHandler extends ModeHandler {
    AnnotationTool getAnnotationTool();

    AnnotationToolVariant getAnnotationToolVariant();

    AnnotationGroup getAnnotationGroup();

    void attach(PageView pageView);

    boolean onTouchEvent(MotionEvent event);

    void onDraw(Canvas canvas);

    /** Detaches from the page; true when the page needs a redraw. */
    boolean onExit();

    @Override
    default HandlerType getType() { return HandlerType.ANNOTATION_CREATION; }

    /** A tool's handler draws on its page: attached through the special mode view, to the page holding it. */
    @Override
    default void attach(SpecialModeView specialModeView) { attach(specialModeView.getParentView()); }

    /** Switching tools ends this one. */
    @Override
    default boolean onSwitchTool() { return onExit(); }

    /** The handlers read the page's transformation from the page when they draw. */
    @Override
    default void updateTransformation(Matrix pdfToViewTransformation) {}

    @Override
    default void draw(Canvas canvas) { onDraw(canvas); }

    @Override
    default boolean onRecycle() { return onExit(); }
}
