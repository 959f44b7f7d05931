// Stands in for the SDK's check box form element: checked when its field's value in the engine is the box's on value.
package com.pspdfkit.forms;

public class CheckBoxFormElement extends FormElement {
    private final String onValue;

    public CheckBoxFormElement(FormField formField, com.pspdfkit.annotations.WidgetAnnotation annotation, String onValue) {
        super(formField, annotation);
        this.onValue = onValue;
    }

    public boolean isSelected() { return onValue.equals(getFormField().getValue()); }

    /** Checks the box when it is unchecked, else unchecks it (value Off), in the field through the engine. */
    public void toggleSelection() { getFormField().setValue(isSelected() ? "Off" : onValue); }
}
