// Stands in for the SDK's measurement ShapeStyle row of the inspector (a labelled row).
package com.pspdfkit.internal.ui.inspector;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import com.pspdfkit.ui.inspector.PropertyInspectorView;

public class ShapeStyleInspectorView extends TextView implements PropertyInspectorView {
    public ShapeStyleInspectorView(Context context) {
        super(context);
        setText("ShapeStyle");
    }

    @Override
    public View getView() { return this; }
}
