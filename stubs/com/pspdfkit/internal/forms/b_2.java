// Stands in for the SDK's form value helper (R8 name b_2): writes a value into a form element.
package com.pspdfkit.internal.forms;

import com.pspdfkit.forms.ChoiceFormElement;
import com.pspdfkit.forms.ComboBoxFormElement;
import com.pspdfkit.forms.FormElement;
import com.pspdfkit.forms.TextFormElement;
import java.util.List;

public final class b_2 {
    public static Object f(ComboBoxFormElement element, String customText, FormElement changed) {
        element.customText = customText;
        return element;
    }

    public static Object d(ChoiceFormElement element, List<Integer> selected, FormElement changed) {
        element.selectedIndexes.clear();
        element.selectedIndexes.addAll(selected);
        return element;
    }

    public static Object h(TextFormElement element, String text, FormElement changed) {
        element.text = text;
        return element;
    }
}
