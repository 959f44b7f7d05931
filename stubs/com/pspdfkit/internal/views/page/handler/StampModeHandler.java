// Stand-in for the SDK's base of the image stamp tools: on its page, a tap opens the tool's image picker
// (each handler's picker under its own fragment tag); the tool is told of the image chosen.
package com.pspdfkit.internal.views.page.handler;

import android.graphics.Canvas;
import android.net.Uri;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.pspdfkit.document.image.ImagePicker;
import com.pspdfkit.internal.specialMode.handler.AnnotationCreationHandler;
import com.pspdfkit.internal.views.page.PageView;
import com.pspdfkit.ui.special_mode.controller.AnnotationTool;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;

public abstract class StampModeHandler implements PageModeHandler {
    private static int handlerCount;
    protected final AnnotationCreationHandler handler;
    private final AnnotationToolVariant variant;
    /** Tells this handler's picker fragment from another handler's. */
    protected final int tagSuffix = ++handlerCount;
    protected ImagePicker imagePicker;
    private GestureDetector gestures;

    public StampModeHandler(AnnotationCreationHandler handler, AnnotationToolVariant variant) {
        this.handler = handler;
        this.variant = variant;
    }

    public abstract AnnotationTool getTool();

    public abstract AnnotationGroup getAnnotationsType();

    public abstract String getFragmentTag();

    public abstract void openGallery();

    public abstract void onImageSelected(Uri uri);

    @Override
    public AnnotationTool getAnnotationTool() { return getTool(); }

    @Override
    public AnnotationToolVariant getAnnotationToolVariant() { return variant; }

    @Override
    public AnnotationGroup getAnnotationGroup() { return getAnnotationsType(); }

    @Override
    public void attach(PageView pageView) {
        imagePicker = new ImagePicker(pageView.getContext(), getFragmentTag());
        gestures = new GestureDetector(pageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) { return true; }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                openGallery();
                return true;
            }
        });
        handler.activateModeHandler(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) { return gestures.onTouchEvent(event); }

    @Override
    public void onDraw(Canvas canvas) {}

    @Override
    public boolean onExit() {
        handler.removeModeHandler(this);
        imagePicker = null;
        return false;
    }
}
