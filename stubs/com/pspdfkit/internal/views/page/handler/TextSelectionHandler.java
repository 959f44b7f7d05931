// Stands in for the SDK's page text selection handler: the drag of the selection's handles, told to a listener.
package com.pspdfkit.internal.views.page.handler;

public final class TextSelectionHandler {
    public enum DragStatus { NO_DRAG, DRAGGING_LEFT, DRAGGING_RIGHT }

    public interface DragListener {
        void onDragStatusChanged(DragStatus status);
    }
}
