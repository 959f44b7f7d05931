// Stands in for the SDK's form element: the page it is on.
package com.pspdfkit.forms;

public class FormElement {
    public final int pageIndex;

    public FormElement(int pageIndex) {
        this.pageIndex = pageIndex;
    }
}
