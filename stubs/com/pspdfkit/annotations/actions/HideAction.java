// Stand-in for the SDK's action that hides or shows the annotations it references.
package com.pspdfkit.annotations.actions;

import com.pspdfkit.internal.annotations.actions.AnnotationReference;

import java.util.ArrayList;
import java.util.List;

public class HideAction extends Action {
    final List<AnnotationReference> annotationReferences;
    private final boolean hide;

    HideAction(List<AnnotationReference> annotationReferences, boolean hide, List<Action> subActions) {
        super(subActions);
        this.annotationReferences = new ArrayList<>(annotationReferences);
        this.hide = hide;
    }

    public boolean shouldHide() { return hide; }
}
