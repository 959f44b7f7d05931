// Stand-in for the SDK's widget annotation: a form field's box on the page with the action a tap on it runs, and the
// form element it shows (none until the forms model ties one to it).
package com.pspdfkit.annotations;

import com.pspdfkit.annotations.actions.Action;

public class WidgetAnnotation extends Annotation {
    private final Action action;

    public WidgetAnnotation(int pageIndex, Action action) {
        super(pageIndex);
        this.action = action;
    }

    @Override
    public AnnotationType getType() { return AnnotationType.WIDGET; }

    public Action getAction() { return action; }

    private com.pspdfkit.forms.FormElement formElement;

    public com.pspdfkit.forms.FormElement getFormElement() { return formElement; }

    public void setFormElement(com.pspdfkit.forms.FormElement formElement) {
        this.formElement = formElement;
        if (formElement != null) formElement.setAnnotation(this);
    }

    /** The form element shown by this widget; empty while none is tied to it. */
    public io.reactivex.rxjava3.core.Maybe<com.pspdfkit.forms.FormElement> getFormElementAsync() {
        return io.reactivex.rxjava3.core.Maybe.fromCallable(this::getFormElement);
    }
}
