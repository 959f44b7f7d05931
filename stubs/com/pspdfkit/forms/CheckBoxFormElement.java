// Stands in for the SDK's check box form element: whether it is checked.
package com.pspdfkit.forms;

public class CheckBoxFormElement extends FormElement {
    public boolean checked;

    public CheckBoxFormElement(int pageIndex) {
        super(pageIndex);
    }
}
