// Stands in for the SDK's container of inspector views (com.pspdfkit.ui.inspector.InspectorViewsContainer), as a dispatcher branch
// hands it to PropertyInspector; no member of it is called.
package com.pspdfkit.ui.inspector;

public class InspectorViewsContainer {
}
