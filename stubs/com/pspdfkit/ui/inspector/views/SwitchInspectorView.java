// Stands in for the SDK's switch row of the inspector: the listener told of the value switched to.
package com.pspdfkit.ui.inspector.views;

public class SwitchInspectorView {
    public interface SwitchListener {
        void onSwitchValueChange(boolean value);
    }
}
