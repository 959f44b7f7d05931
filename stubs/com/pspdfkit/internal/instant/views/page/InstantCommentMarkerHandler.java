// Stand-in for the SDK's Instant comment marker tool handler (a tap places a comment marker). Its body is not in this build, and no caller in it enters this mode on a
// page's special mode view, so it refuses.
package com.pspdfkit.internal.instant.views.page;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.pspdfkit.internal.specialMode.handler.AnnotationCreationHandler;
import com.pspdfkit.internal.views.page.PageView;
import com.pspdfkit.internal.views.page.handler.AnnotationGroup;
import com.pspdfkit.internal.views.page.handler.PageModeHandler;
import com.pspdfkit.ui.special_mode.controller.AnnotationTool;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;

public class InstantCommentMarkerHandler implements PageModeHandler {
    public InstantCommentMarkerHandler(AnnotationCreationHandler handler, AnnotationToolVariant variant) {
        throw new UnsupportedOperationException("InstantCommentMarkerHandler is not in this build");
    }

    @Override
    public AnnotationTool getAnnotationTool() { return AnnotationTool.INSTANT_COMMENT_MARKER; }

    @Override
    public AnnotationToolVariant getAnnotationToolVariant() { throw new UnsupportedOperationException("InstantCommentMarkerHandler.getAnnotationToolVariant is not in this build"); }

    @Override
    public AnnotationGroup getAnnotationGroup() { throw new UnsupportedOperationException("InstantCommentMarkerHandler.getAnnotationGroup is not in this build"); }

    @Override
    public void attach(PageView pageView) { throw new UnsupportedOperationException("InstantCommentMarkerHandler.attach is not in this build"); }

    @Override
    public boolean onTouchEvent(MotionEvent event) { throw new UnsupportedOperationException("InstantCommentMarkerHandler.onTouchEvent is not in this build"); }

    @Override
    public void onDraw(Canvas canvas) { throw new UnsupportedOperationException("InstantCommentMarkerHandler.onDraw is not in this build"); }

    @Override
    public boolean onExit() { throw new UnsupportedOperationException("InstantCommentMarkerHandler.onExit is not in this build"); }
}
