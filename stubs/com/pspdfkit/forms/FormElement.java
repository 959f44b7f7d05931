// Stands in for the SDK's form element: the page it is on and the field it belongs to.
package com.pspdfkit.forms;

public class FormElement {
    public final int pageIndex;

    public FormElement(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    private FormField formField;

    public FormField getFormField() { return formField; }

    public void setFormField(FormField formField) { this.formField = formField; }
}
