// Stands in for the SDK's z-order picker of the inspector: one choice per move.
package com.pspdfkit.ui.inspector.views;

import android.content.Context;
import com.pspdfkit.annotations.AnnotationZIndexMove;
import java.util.Arrays;

public class ZIndexInspectorView extends PickerRow<AnnotationZIndexMove> {
    public interface ZIndexChangeListener {
        void onMoveExecuted(ZIndexInspectorView view, AnnotationZIndexMove move);
    }

    private final ZIndexChangeListener listener;

    public ZIndexInspectorView(Context context, String label, ZIndexChangeListener listener) {
        super(context, label, Arrays.asList(AnnotationZIndexMove.values()));
        this.listener = listener;
    }

    @Override
    protected void pick(AnnotationZIndexMove move) { listener.onMoveExecuted(this, move); }
}
