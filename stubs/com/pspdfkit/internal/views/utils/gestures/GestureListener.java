// Stand-in for the SDK's page gesture listener: one layer of a page view's touch handling, told of
// each touch's down, up and cancel, asked whether it takes a tap, and handed taps and long presses.
package com.pspdfkit.internal.views.utils.gestures;

import android.view.MotionEvent;

public abstract class GestureListener implements GestureHandler {
    public void onDown(MotionEvent event) {}

    public void onUp(MotionEvent event) {}

    public void onCancel(MotionEvent event) {}

    /** Whether this layer holds the gesture in progress. */
    public boolean isHandlingGesture(MotionEvent event) { return false; }

    public boolean canHandleTap(MotionEvent event) { return false; }

    public boolean onTap(MotionEvent event) { return false; }

    public boolean onLongPress(MotionEvent event) { return false; }

    /** Whether this layer takes the touch that started with the last down. */
    public boolean shouldHandleTouch(MotionEvent event) { return false; }

    public boolean onSingleTapUp(MotionEvent event) { return false; }
}
