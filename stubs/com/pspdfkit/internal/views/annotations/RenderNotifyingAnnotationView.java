// Stands in for the SDK's annotation view that renders its content asynchronously and tells a listener
// when a rendering arrived (and may refresh its bounding box from it).
package com.pspdfkit.internal.views.annotations;

import androidx.annotation.Nullable;

public interface RenderNotifyingAnnotationView {
    interface OnRenderedListener {
        void onRendered();
    }

    boolean getRefreshBoundingBoxAfterRendering();

    void setRefreshBoundingBoxAfterRendering(boolean refresh);

    void setOnRenderedListener(@Nullable OnRenderedListener listener);
}
