// Stands in for the SDK's slider picker of the inspector: its steps as choices.
package com.pspdfkit.ui.inspector.views;

import android.content.Context;
import java.util.List;

public class SliderPickerInspectorView extends PickerRow<Integer> {
    public interface SliderPickerListener {
        void onValuePicked(SliderPickerInspectorView view, int value);
    }

    private final SliderPickerListener listener;

    public SliderPickerInspectorView(Context context, String label, List<Integer> steps, SliderPickerListener listener) {
        super(context, label, steps);
        this.listener = listener;
    }

    @Override
    protected void pick(Integer value) { listener.onValuePicked(this, value); }
}
