// Stands in for Material components' FloatingActionButton: a plain image button.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.widget.ImageButton;

/**
 * Lacks Material's round background, elevation and show or hide animation.
 */
public class FloatingActionButton extends ImageButton {
    public FloatingActionButton(Context context) {
        super(context);
    }
}
