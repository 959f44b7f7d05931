// Stands in for the SDK's form element: the page it is on, the field it belongs to and the widget that shows it.
package com.pspdfkit.forms;

public class FormElement {
    public final int pageIndex;

    public FormElement(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    private FormField formField;

    public FormField getFormField() { return formField; }

    public void setFormField(FormField formField) { this.formField = formField; }

    private com.pspdfkit.annotations.WidgetAnnotation annotation;

    /** The widget annotation that shows this element (set when the widget is tied to it). */
    public com.pspdfkit.annotations.WidgetAnnotation getAnnotation() { return annotation; }

    public void setAnnotation(com.pspdfkit.annotations.WidgetAnnotation annotation) { this.annotation = annotation; }
}
