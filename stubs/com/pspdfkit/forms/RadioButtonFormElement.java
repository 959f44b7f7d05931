// Stands in for the SDK's radio button form element: whether it is selected.
package com.pspdfkit.forms;

public class RadioButtonFormElement extends FormElement {
    /**
     * Here this is a plain flag that is never read from or written to the field's value in the
     * engine, unlike the check box stub and the SDK's element.
     */
    public boolean selected;

    public RadioButtonFormElement(FormField formField, com.pspdfkit.annotations.WidgetAnnotation annotation) {
        super(formField, annotation);
    }
}
