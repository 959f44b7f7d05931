// Stands in for the SDK's colour picker of the inspector: one choice per colour (shown as #RRGGBB).
package com.pspdfkit.ui.inspector.views;

import android.content.Context;
import com.pspdfkit.ui.inspector.PropertyInspectorView;
import java.util.List;

public class ColorPickerInspectorView extends PickerRow<Integer> {
    public interface ColorPickerListener {
        void onColorPicked(PropertyInspectorView view, int color);
    }

    /** A colour picker shown on its own, whose listener is set later. */
    public interface ColorPickerDetailView extends PropertyInspectorView {
        void setOnColorPickedListener(ColorPickerListener listener);
    }

    private final ColorPickerListener listener;

    public ColorPickerInspectorView(Context context, String label, List<Integer> colors, ColorPickerListener listener) {
        super(context, label, colors);
        this.listener = listener;
    }

    @Override
    protected String describe(Integer color) { return String.format("#%06X", color & 0xFFFFFF); }

    @Override
    protected void pick(Integer color) { listener.onColorPicked(this, color); }
}
