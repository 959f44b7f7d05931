// Stands in for the SDK's list form element: the options selected.
package com.pspdfkit.forms;

import java.util.ArrayList;
import java.util.List;

public class ChoiceFormElement extends FormElement {
    /**
     * Here this is a plain list that is never read from or written to the field's value in the
     * engine. The SDK's element keeps its selection in the document.
     */
    public final List<Integer> selectedIndexes = new ArrayList<>();

    public ChoiceFormElement(FormField formField, com.pspdfkit.annotations.WidgetAnnotation annotation) {
        super(formField, annotation);
    }
}
