// Stand-in for the SDK's gesture receiver base whose callbacks take nothing until overridden, and its group that hands
// each gesture to its receivers in order until one takes it.
package com.pspdfkit.internal.views.utils.gestures;

import android.view.MotionEvent;
import java.util.ArrayList;
import java.util.List;

public abstract class GestureListenerAdapter implements GestureReceiver {
    @Override
    public boolean onDown(MotionEvent event) { return false; }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent event) { return false; }

    @Override
    public boolean onLongPress(MotionEvent event) { return false; }

    @Override
    public boolean onDoubleTap(MotionEvent event) { return false; }

    /** A page layer's gesture listener as a receiver: it claims a down when it holds the gesture or takes a tap there. */
    public static GestureReceiver forListener(GestureListener listener) {
        return new GestureListenerAdapter() {
            @Override
            public boolean onDown(MotionEvent event) {
                listener.onDown(event);
                return listener.isHandlingGesture(event) || listener.canHandleTap(event);
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent event) { return listener.onTap(event); }

            @Override
            public boolean onLongPress(MotionEvent event) { return listener.onLongPress(event); }
        };
    }

    /** The receivers, first to last; a down goes to all (any claims it), other gestures stop at the first that takes them. */
    public static class GestureReceiverGroup extends GestureListenerAdapter {
        private final List<GestureReceiver> receivers;

        public GestureReceiverGroup(List<GestureReceiver> receivers) { this.receivers = new ArrayList<>(receivers); }

        @Override
        public boolean onDown(MotionEvent event) {
            boolean claimed = false;
            for (GestureReceiver receiver : receivers) claimed |= receiver.onDown(event);
            return claimed;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent event) {
            for (GestureReceiver receiver : receivers) if (receiver.onSingleTapConfirmed(event)) return true;
            return false;
        }

        @Override
        public boolean onLongPress(MotionEvent event) {
            for (GestureReceiver receiver : receivers) if (receiver.onLongPress(event)) return true;
            return false;
        }

        @Override
        public boolean onDoubleTap(MotionEvent event) {
            for (GestureReceiver receiver : receivers) if (receiver.onDoubleTap(event)) return true;
            return false;
        }
    }
}
