// Stands in for the SDK's measurement ShapeLayer row of the inspector (a labelled row).
package com.pspdfkit.internal.ui.inspector;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import com.pspdfkit.ui.inspector.PropertyInspectorView;

public class ShapeLayerInspectorView extends TextView implements PropertyInspectorView {
    public ShapeLayerInspectorView(Context context) {
        super(context);
        setText("ShapeLayer");
    }

    @Override
    public View getView() { return this; }
}
