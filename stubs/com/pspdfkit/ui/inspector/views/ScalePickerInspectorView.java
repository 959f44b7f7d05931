// Stands in for the SDK's measurement scale picker of the inspector: the listener told of the scale picked.
package com.pspdfkit.ui.inspector.views;

import com.pspdfkit.annotations.measurements.Scale;

public class ScalePickerInspectorView {
    public interface ScalePickerListener {
        void onScalePicked(Scale scale);
    }
}
