// Stands in for the SDK's combo box form element: the text typed in place of an option.
package com.pspdfkit.forms;

public class ComboBoxFormElement extends ChoiceFormElement {
    /**
     * Here this is a plain field that is not tied to the field's value in the engine, unlike the
     * SDK's element.
     */
    public String customText;

    public ComboBoxFormElement(FormField formField, com.pspdfkit.annotations.WidgetAnnotation annotation) {
        super(formField, annotation);
    }
}
