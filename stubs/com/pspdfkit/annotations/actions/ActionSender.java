// Stands in for the SDK's sender of an action (the annotation or form element that triggered it).
package com.pspdfkit.annotations.actions;

import com.pspdfkit.annotations.Annotation;

public class ActionSender {
    private final Annotation annotation;

    public ActionSender(Annotation annotation) { this.annotation = annotation; }
}
