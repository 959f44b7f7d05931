// Stands in for the SDK's inspector picker layout: a labelled row of choices, each a view whose click
// picks its value.
package com.pspdfkit.ui.inspector.views;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.pspdfkit.ui.inspector.PropertyInspectorView;
import java.util.List;

public abstract class PickerRow<T> extends LinearLayout implements PropertyInspectorView {
    protected PickerRow(Context context, String label, List<T> values) {
        super(context);
        TextView title = new TextView(context);
        title.setText(label);
        addView(title);
        for (T value : values) {
            TextView choice = new TextView(context);
            choice.setText(describe(value));
            choice.setOnClickListener(v -> pick(value));
            addView(choice);
        }
    }

    protected String describe(T value) { return String.valueOf(value); }

    protected abstract void pick(T value);

    @Override
    public View getView() { return this; }
}
