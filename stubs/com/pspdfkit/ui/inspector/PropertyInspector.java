// Stands in for the SDK's property inspector (com.pspdfkit.ui.inspector.PropertyInspector); only the member a dispatcher branch names.
// Its body is not in this build and no caller in it reaches that branch, so it refuses.
package com.pspdfkit.ui.inspector;

public class PropertyInspector {
    public static void b(PropertyInspector target, InspectorViewsContainer container) {
        throw new UnsupportedOperationException("PropertyInspector.b is not in this build");
    }
}
