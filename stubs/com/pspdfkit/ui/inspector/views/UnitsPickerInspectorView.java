// Stands in for the SDK's measurement units picker of the inspector: the listener told of the unit picked.
package com.pspdfkit.ui.inspector.views;

import com.pspdfkit.annotations.measurements.Scale;

public class UnitsPickerInspectorView {
    public interface UnitPickerListener {
        void onUnitPicked(Scale.UnitTo unitTo);
    }
}
