// Stand-in for the SDK's widget annotation: a form field's box on the page with the action a tap on it runs.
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
}
