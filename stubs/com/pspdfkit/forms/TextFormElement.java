// Stands in for the SDK's text form element: its text, which is its field's value in the engine.
package com.pspdfkit.forms;

public class TextFormElement extends FormElement {
    public TextFormElement(FormField formField, com.pspdfkit.annotations.WidgetAnnotation annotation) {
        super(formField, annotation);
    }

    public String getText() { return getFormField().getValue(); }

    /** Written into the field through the engine. */
    public void setText(String text) { getFormField().setValue(text); }
}
