// Stands in for the SDK's form value helper (R8 name b_2): writes a value into a form element (a text or check box
// element's into its field through the engine).
package com.pspdfkit.internal.forms;

import com.pspdfkit.forms.CheckBoxFormElement;
import com.pspdfkit.forms.ChoiceFormElement;
import com.pspdfkit.forms.ComboBoxFormElement;
import com.pspdfkit.forms.FormElement;
import com.pspdfkit.forms.RadioButtonFormElement;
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
        element.setText(text);
        return element;
    }

    /** Selects the radio button. */
    public static Object i(RadioButtonFormElement element, FormElement changed) {
        element.selected = true;
        return element;
    }

    /** Selects the choice at index, or none for null. */
    public static Object c(ChoiceFormElement element, Integer index) {
        element.selectedIndexes.clear();
        if (index != null) element.selectedIndexes.add(index);
        return element;
    }

    /** Toggles the check box. */
    public static Object b(CheckBoxFormElement element, FormElement changed) {
        element.toggleSelection();
        return element;
    }
}
