// Stands in for the SDK's form element: the page it is on; the field it belongs to and the widget that shows it are
// not tied to it in this build (null).
package com.pspdfkit.forms;

public class FormElement {
    public final int pageIndex;

    public FormElement(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    /** The field this element belongs to: null, as no field is tied to an element in this build. */
    public FormField getFormField() { return null; }

    /** The widget annotation that shows this element: null, as no widget is tied to an element in this build. */
    public com.pspdfkit.annotations.WidgetAnnotation getAnnotation() { return null; }
}
