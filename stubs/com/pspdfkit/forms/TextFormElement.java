// Stands in for the SDK's text form element: its text.
package com.pspdfkit.forms;

public class TextFormElement extends FormElement {
    public String text;

    public TextFormElement(int pageIndex) {
        super(pageIndex);
    }
}
