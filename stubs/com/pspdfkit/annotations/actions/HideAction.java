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

    /** The document's annotations that the action references (by object number, on any page). */
    public io.reactivex.rxjava3.core.n_2<List<com.pspdfkit.annotations.Annotation>> getAnnotationsAsync(com.pspdfkit.document.PdfDocument document) {
        return new io.reactivex.rxjava3.core.n_2<>(io.reactivex.rxjava3.core.Observable.fromCallable(() -> {
            com.pspdfkit.internal.annotations.AnnotationHelper store = ((com.pspdfkit.internal.model.InternalDocument) document).getAnnotationHelper();
            List<com.pspdfkit.annotations.Annotation> found = new ArrayList<>();
            for (AnnotationReference reference : annotationReferences) {
                for (int page = 0; page < document.getPageCount(); page++) {
                    com.pspdfkit.annotations.Annotation annotation = store.getAnnotation(page, reference.getObjectNumber());
                    if (annotation != null) found.add(annotation);
                }
            }
            return found;
        }));
    }

    @Override
    public ActionType getType() { return ActionType.HIDE; }

    /** A dispatcher branch's lambda body; not in this build and reached by no caller in it. */
    public static void b(HideAction target, java.util.List list) {
        throw new UnsupportedOperationException("HideAction.b is not in this build");
    }
}
