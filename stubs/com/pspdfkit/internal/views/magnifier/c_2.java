// Stands in for the SDK's magnifier (R8 name c_2): keeps the window insets it is placed within.
package com.pspdfkit.internal.views.magnifier;

import android.view.View;
import viewcompat.InsetsSnapshot;

public class c_2 {
    public InsetsSnapshot insets;

    public static InsetsSnapshot a(c_2 magnifier, View view, InsetsSnapshot insets) {
        magnifier.insets = insets;
        return insets;
    }
}
