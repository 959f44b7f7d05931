// Stands in for the SDK's line end picker of the inspector: one choice per line end style.
package com.pspdfkit.ui.inspector.views;

import android.content.Context;
import com.pspdfkit.annotations.LineEndType;
import java.util.List;

public class LineEndTypePickerInspectorView extends PickerRow<LineEndType> {
    public interface LineEndTypePickerListener {
        void onLineEndTypePicked(LineEndTypePickerInspectorView view, LineEndType lineEndType);
    }

    private final LineEndTypePickerListener listener;

    public LineEndTypePickerInspectorView(Context context, String label, List<LineEndType> types, LineEndTypePickerListener listener) {
        super(context, label, types);
        this.listener = listener;
    }

    @Override
    protected void pick(LineEndType type) { listener.onLineEndTypePicked(this, type); }
}
