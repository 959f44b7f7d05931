// Stand-in for the SDK's widget annotation: a form field's box on the page with the action a tap on it runs, and the
// form element it shows.
package com.pspdfkit.annotations;

import com.pspdfkit.annotations.actions.Action;

public class WidgetAnnotation extends Annotation {
    private final Action action;
    private final com.pspdfkit.forms.FormElement formElement;

    /** A widget in the box (PDF coordinates) showing the element made for it. */
    public WidgetAnnotation(int pageIndex, android.graphics.RectF box, Action action,
            java.util.function.Function<WidgetAnnotation, com.pspdfkit.forms.FormElement> formElement) {
        super(pageIndex);
        this.action = action;
        setBoundingBox(box);
        getInternal().getProperties().clearDirty();
        this.formElement = formElement.apply(this);
    }

    @Override
    public AnnotationType getType() { return AnnotationType.WIDGET; }

    public Action getAction() { return action; }

    /** The form element shown by this widget. */
    public com.pspdfkit.forms.FormElement getFormElement() { return formElement; }

    public io.reactivex.rxjava3.core.Maybe<com.pspdfkit.forms.FormElement> getFormElementAsync() {
        return io.reactivex.rxjava3.core.Maybe.fromCallable(this::getFormElement);
    }
}
