// Stand-in for the SDK's text selection handler of a page's special mode view (the selection's highlight and drag handles; the page hub selects text in its place). Its body is not in this build, and no caller in it enters this mode on a
// page's special mode view, so it refuses.
package com.pspdfkit.internal.views.page.handler;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.MotionEvent;

import com.pspdfkit.internal.views.page.SpecialModeView;

public class TextSelectionModeHandler implements ModeHandler {
    /**
     * In this stub the constructor and every other member throw UnsupportedOperationException, so
     * no instance can be made or used; the SDK's own handler, by contrast, runs a page's text
     * selection mode and draws and moves that selection.
     */
    public TextSelectionModeHandler(com.pspdfkit.datastructures.TextSelection selection, com.pspdfkit.internal.specialMode.handler.TextSelectionController controller) {
        throw new UnsupportedOperationException("TextSelectionModeHandler is not in this build");
    }

    public void updateSelection(com.pspdfkit.datastructures.TextSelection selection) {
        throw new UnsupportedOperationException("TextSelectionModeHandler.updateSelection is not in this build");
    }

    @Override
    public HandlerType getType() { throw new UnsupportedOperationException("TextSelectionModeHandler.getType is not in this build"); }

    @Override
    public void attach(SpecialModeView specialModeView) { throw new UnsupportedOperationException("TextSelectionModeHandler.attach is not in this build"); }

    @Override
    public boolean onSwitchTool() { throw new UnsupportedOperationException("TextSelectionModeHandler.onSwitchTool is not in this build"); }

    @Override
    public void updateTransformation(Matrix pdfToViewTransformation) { throw new UnsupportedOperationException("TextSelectionModeHandler.updateTransformation is not in this build"); }

    @Override
    public void draw(Canvas canvas) { throw new UnsupportedOperationException("TextSelectionModeHandler.draw is not in this build"); }

    @Override
    public boolean onTouchEvent(MotionEvent event) { throw new UnsupportedOperationException("TextSelectionModeHandler.onTouchEvent is not in this build"); }

    @Override
    public boolean onRecycle() { throw new UnsupportedOperationException("TextSelectionModeHandler.onRecycle is not in this build"); }

    @Override
    public boolean onExit() { throw new UnsupportedOperationException("TextSelectionModeHandler.onExit is not in this build"); }
}
