// Stands in for the SDK's border style picker of the inspector: one choice per preset.
package com.pspdfkit.ui.inspector.views;

import android.content.Context;
import java.util.List;

public class BorderStylePickerInspectorView extends PickerRow<BorderStylePreset> {
    public interface BorderStylePickerListener {
        void onBorderStylePicked(BorderStylePickerInspectorView view, BorderStylePreset preset);
    }

    private final BorderStylePickerListener listener;

    public BorderStylePickerInspectorView(Context context, String label, List<BorderStylePreset> presets, BorderStylePickerListener listener) {
        super(context, label, presets);
        this.listener = listener;
    }

    @Override
    protected void pick(BorderStylePreset preset) { listener.onBorderStylePicked(this, preset); }
}
