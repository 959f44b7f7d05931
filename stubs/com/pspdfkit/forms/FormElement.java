// Stands in for the SDK's form element: the page it is on, the field it belongs to and the widget annotation that shows it.
package com.pspdfkit.forms;

public class FormElement {
    public final int pageIndex;
    private final FormField formField;
    private final com.pspdfkit.annotations.WidgetAnnotation annotation;

    public FormElement(FormField formField, com.pspdfkit.annotations.WidgetAnnotation annotation) {
        this.pageIndex = annotation.getPageIndex();
        this.formField = formField;
        this.annotation = annotation;
    }

    public FormField getFormField() { return formField; }

    public com.pspdfkit.annotations.WidgetAnnotation getAnnotation() { return annotation; }
}
