// Stands in for the SDK's number field with a unit: tells when a value is set.
package com.pspdfkit.ui.editor;

import android.content.Context;
import android.widget.EditText;

public class UnitSelectionEditText extends EditText {
    public UnitSelectionEditText(Context context) {
        super(context);
    }

    public interface UnitSelectionListener {
        void onValueSet(UnitSelectionEditText editText, int value);
    }
}
