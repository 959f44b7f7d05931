// Stands in for the SDK's scale name inspector row: tells when the name changes.
package com.pspdfkit.ui.inspector.views;

public final class ScaleNameInspectorView {
    public interface NameChangeListener {
        void onNameChanged(String name);
    }
}
