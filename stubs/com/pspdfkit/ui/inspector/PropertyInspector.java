// Stands in for the SDK's property inspector (com.pspdfkit.ui.inspector.PropertyInspector): a panel over the document
// holding the pickers the inspector controllers give it (one scrolling row each), opened and closed by their toggle.
package com.pspdfkit.ui.inspector;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import java.util.List;
import java.util.function.Supplier;

public class PropertyInspector extends LinearLayout {
    public PropertyInspector(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
    }

    /** Closes the panel when it is open, else opens it at the bottom of the parent with the pickers given. */
    public void toggle(ViewGroup parent, Supplier<List<PropertyInspectorView>> views) {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
            return;
        }
        removeAllViews();
        for (PropertyInspectorView view : views.get()) {
            android.widget.HorizontalScrollView row = new android.widget.HorizontalScrollView(getContext());
            row.addView(view.getView());
            addView(row);
        }
        parent.addView(this, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public static void b(PropertyInspector target, InspectorViewsContainer container) {
        throw new UnsupportedOperationException("PropertyInspector.b is not in this build");
    }
}
