// Stands in for the SDK's toggle of the inspector: a switch whose state is handed on.
package com.pspdfkit.ui.inspector.views;

import android.content.Context;
import android.view.View;
import android.widget.Switch;
import com.pspdfkit.ui.inspector.PropertyInspectorView;

public class TogglePickerInspectorView extends Switch implements PropertyInspectorView {
    public interface TogglePickerListener {
        void onSelectionChanged(TogglePickerInspectorView view, boolean selected);
    }

    public TogglePickerInspectorView(Context context, String label, boolean selected, TogglePickerListener listener) {
        super(context);
        setText(label);
        setChecked(selected);
        setOnCheckedChangeListener((button, checked) -> listener.onSelectionChanged(this, checked));
    }

    @Override
    public View getView() { return this; }
}
