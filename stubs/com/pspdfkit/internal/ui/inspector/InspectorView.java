// Stands in for the SDK's property inspector view (com.pspdfkit.internal.ui.inspector.InspectorView): its title bar's
// tap; the inspector panel is not in this build.
package com.pspdfkit.internal.ui.inspector;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public class InspectorView extends LinearLayout {
    public InspectorView(Context context) { super(context); }

    public static void onInspectorClick(InspectorView view, Context context, View clicked) {
        throw new UnsupportedOperationException("InspectorView.onInspectorClick is not in this build");
    }
}
