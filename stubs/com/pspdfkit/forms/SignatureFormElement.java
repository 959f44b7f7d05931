// Stands in for the SDK's signature form element (com.pspdfkit.forms.SignatureFormElement): a form element on a page.
package com.pspdfkit.forms;

public class SignatureFormElement extends FormElement {
    public SignatureFormElement(FormField formField, com.pspdfkit.annotations.WidgetAnnotation annotation) {
        super(formField, annotation);
    }
}
