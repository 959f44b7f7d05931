// Stands in for the SDK's colour picker detail view that also takes custom colours: the offered ones here.
package com.pspdfkit.ui.inspector.views;

import android.content.Context;
import java.util.List;

public class CustomColorPickerInspectorDetailView extends ColorPickerInspectorDetailView {
    public CustomColorPickerInspectorDetailView(Context context, List<Integer> colors, int selectedColor) {
        super(context, colors, selectedColor, true);
    }
}
