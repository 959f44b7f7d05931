// Stand-in for the SDK's three ink colours offered when drawing a signature (black, blue, red unless given).
package com.pspdfkit.ui.signatures;

import android.content.Context;
import android.graphics.Color;

public final class SignatureColorOptions {
    private final int[] colors;

    public SignatureColorOptions(int option1, int option2, int option3) {
        this.colors = new int[] {option1, option2, option3};
    }

    public SignatureColorOptions() {
        this(Color.BLACK, 0xFF2196F3, 0xFFF44336);
    }

    /**
     * The context is ignored because this stub holds only colour ints; the SDK's class can also
     * hold colour resources, which it resolves through the context passed here.
     */
    public int option1(Context context) { return colors[0]; }

    public int option2(Context context) { return colors[1]; }

    public int option3(Context context) { return colors[2]; }
}
