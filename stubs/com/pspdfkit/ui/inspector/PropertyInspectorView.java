// Stands in for the SDK's property inspector view: one picker shown in the inspector.
package com.pspdfkit.ui.inspector;

import android.view.View;

public interface PropertyInspectorView {
    View getView();
}
