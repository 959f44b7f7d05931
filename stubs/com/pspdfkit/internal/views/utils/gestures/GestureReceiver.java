// Stand-in for the SDK's gesture receiver: a page layer that is handed the gestures of the page's touches.
package com.pspdfkit.internal.views.utils.gestures;

import android.view.MotionEvent;

public interface GestureReceiver extends GestureHandler {
    /** Whether the layer claims the gesture that starts with this down. */
    boolean onDown(MotionEvent event);

    boolean onSingleTapConfirmed(MotionEvent event);

    boolean onLongPress(MotionEvent event);

    boolean onDoubleTap(MotionEvent event);
}
