// Stands in for the SDK's slider with a value field: the unit picked.
package com.pspdfkit.internal.ui.views;

import com.pspdfkit.ui.editor.UnitSelectionEditText;

public class ValueSliderView {
    public int value;

    public static void b(ValueSliderView slider, UnitSelectionEditText editText, int value) {
        slider.value = value;
    }
}
