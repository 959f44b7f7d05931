// Stands in for Material components' MaterialButton: a plain button; l is whether it is checked in its toggle group.
package com.google.android.material.button;

import android.content.Context;
import android.widget.Button;

public class MaterialButton extends Button {
    public boolean l;

    public MaterialButton(Context context) {
        super(context);
    }
}
