// Stands in for the SDK's document-view callback types: work that waits until the fragment's document view exists, and
// the gestures on the document view that its listeners hear (a long press's drag and a tap among them).
package com.pspdfkit.internal.views;

import com.pspdfkit.internal.views.document.DocumentView;

public final class DocumentViewCallbacks {
    private DocumentViewCallbacks() {}

    /** Runs once the document view exists (at once when it already does). */
    public interface DocumentViewListener {
        void onDocumentView(DocumentView documentView);
    }

    /** A gesture on a page of the document view: where it was (page coordinates) and the annotation there, if any. */
    public static final class DocumentViewEvent {
        public static final int LONG_PRESS = 0;
        public static final int DOUBLE_TAP = 1;
        /** A move of the finger that long-pressed, before it lifts. */
        public static final int LONG_PRESS_DRAG = 2;
        /** A single tap, lifted without a long press. */
        public static final int TAP = 3;

        public final int kind;
        public final int pageIndex;
        public final android.view.MotionEvent motionEvent;
        public final android.graphics.PointF pagePosition;
        public final com.pspdfkit.annotations.Annotation annotation;

        public DocumentViewEvent(int kind, int pageIndex, android.view.MotionEvent motionEvent,
                                 android.graphics.PointF pagePosition, com.pspdfkit.annotations.Annotation annotation) {
            this.kind = kind;
            this.pageIndex = pageIndex;
            this.motionEvent = motionEvent;
            this.pagePosition = pagePosition;
            this.annotation = annotation;
        }
    }

    /** Hears the gestures on the document view. */
    public interface DocumentViewEventListener {
        void onDocumentViewEvent(DocumentViewEvent event);
    }
}
