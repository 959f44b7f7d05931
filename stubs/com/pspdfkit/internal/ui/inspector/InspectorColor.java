// Stand-in for the SDK's inspector colour: the accent colour of the editor's theme, used for the
// creation tools' fill and highlight paints.
package com.pspdfkit.internal.ui.inspector;

import android.content.Context;
import android.util.TypedValue;

public class InspectorColor {
    private final int color;

    public InspectorColor(Context context) {
        TypedValue value = new TypedValue();
        // true resolves theme references, so value.data holds the colour itself.
        color = context.getTheme().resolveAttribute(android.R.attr.colorAccent, value, true) ? value.data : 0xff2196f3;
    }

    public int getColor() { return color; }
}
