// Stand-in for the SDK's widget annotation: a form field's box on the page with the action a tap on it runs, and the
// form element it shows (none: this build's forms model ties no element to a widget).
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

    /** The form element shown by this widget: null, as no element is tied to a widget in this build. */
    public com.pspdfkit.forms.FormElement getFormElement() { return null; }

    /** The form element shown by this widget: empty, as no element is tied to a widget in this build. */
    public io.reactivex.rxjava3.core.Maybe<com.pspdfkit.forms.FormElement> getFormElementAsync() {
        return io.reactivex.rxjava3.core.Maybe.fromCallable(this::getFormElement);
    }
}
