/*
 * A Function0 that defers one of six static AnnotationInspectorBindings factory calls until
 * invoke, then returns what that call produces. Each call gets the same captured bindings,
 * LineEndPair and index. Kind 0 maps to createColorInspector, 1 to fill color, 2 to outline color,
 * 3 to thickness and 4 to text size. Any other kind maps to createAlphaInspector.
 */
package com.pspdfkit.internal.views.inspector;

import kotlin.jvm.functions.Function0;

import lineends.LineEndPair;

public final class InspectorDeferredAction implements Function0 {

    public final int kind;
    public final AnnotationInspectorBindings owner;
    public final LineEndPair source;
    public final int index;

    /**
     * The third argument n becomes index and the fourth, n2, becomes kind. Swapping them at a call
     * site would pick the wrong factory and pass the wrong index.
     */
    public InspectorDeferredAction(AnnotationInspectorBindings annotationInspectorBindings, LineEndPair lineEndPair, int n, int n2) {
        this.kind = n2;
        this.owner = annotationInspectorBindings;
        this.source = lineEndPair;
        this.index = n;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AnnotationInspectorBindings.createColorInspector(
                            this.owner, this.source, this.index);
            case 1:
                return AnnotationInspectorBindings.createFillColorInspector(
                            this.owner, this.source, this.index);
            case 2:
                return AnnotationInspectorBindings.createOutlineColorInspector(
                            this.owner, this.source, this.index);
            case 3:
                return AnnotationInspectorBindings.createThicknessInspector(
                            this.owner, this.source, this.index);
            case 4:
                return AnnotationInspectorBindings.createTextSizeInspector(
                            this.owner, this.source, this.index);
            default:
                return AnnotationInspectorBindings.createAlphaInspector(
                            this.owner, this.source, this.index);
        }
    }
}
