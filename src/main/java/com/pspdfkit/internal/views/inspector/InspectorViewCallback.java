/*
 * A Function1 that adds the PropertyInspectorView passed to invoke into a captured list, using one
 * of two static addView helpers. Kind 0 uses the one in AnnotationPropertyInspectorController, and
 * any other kind uses the one in AnnotationInspectorBindings. The field is typed List, but invoke
 * casts it back to ArrayList.
 */
package com.pspdfkit.internal.views.inspector;

import com.pspdfkit.ui.inspector.PropertyInspectorView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class InspectorViewCallback implements Function1 {

    public final int kind;
    public final List items;

    public InspectorViewCallback(int n, ArrayList arrayList) {
        this.kind = n;
        this.items = arrayList;
    }

    @Override
    public final Object invoke(Object inspectorView) {
        switch (this.kind) {
            case 0:
                return AnnotationPropertyInspectorController.addView(
                        (ArrayList) this.items,
                        (PropertyInspectorView) inspectorView);
            default:
                return AnnotationInspectorBindings.addView(
                        (ArrayList) this.items,
                        (PropertyInspectorView) inspectorView);
        }
    }
}
