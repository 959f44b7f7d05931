// Stands in for Material components' MaterialButtonToggleGroup: its buttons in a plain horizontal row.
package com.google.android.material.button;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Keeps no checked state or single selection across its buttons, unlike Material's toggle group.
 */
public class MaterialButtonToggleGroup extends LinearLayout {
    public MaterialButtonToggleGroup(Context context) {
        super(context);
    }
}
