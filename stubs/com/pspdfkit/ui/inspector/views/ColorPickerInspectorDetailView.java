// Stands in for the SDK's colour picker detail view: one choice per offered colour.
package com.pspdfkit.ui.inspector.views;

import android.content.Context;
import java.util.List;

public class ColorPickerInspectorDetailView extends PickerRow<Integer> implements ColorPickerInspectorView.ColorPickerDetailView {
    private ColorPickerInspectorView.ColorPickerListener listener;

    /**
     * This stub ignores selectedColor and showSelectionIndicator, so no colour is marked; the
     * SDK's view marks the selected colour.
     */
    public ColorPickerInspectorDetailView(Context context, List<Integer> colors, int selectedColor, boolean showSelectionIndicator) {
        super(context, "Color", colors);
    }

    @Override
    protected String describe(Integer color) { return String.format("#%06X", color & 0xFFFFFF); }

    @Override
    protected void pick(Integer color) { if (listener != null) listener.onColorPicked(this, color); }

    @Override
    public void setOnColorPickedListener(ColorPickerInspectorView.ColorPickerListener listener) { this.listener = listener; }
}
