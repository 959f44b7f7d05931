// Stand-in for the SDK's bridge from internal code to the actions' package-private parts.
package com.pspdfkit.annotations.actions;

import com.pspdfkit.internal.annotations.actions.AnnotationReference;

import java.util.List;

public final class ActionAccessors {
    private ActionAccessors() {}

    public static List<AnnotationReference> getAnnotationReferences(HideAction action) { return action.annotationReferences; }

    public static HideAction createHideAction(List<AnnotationReference> references, boolean hide, List<Action> subActions) {
        return new HideAction(references, hide, subActions);
    }
}
