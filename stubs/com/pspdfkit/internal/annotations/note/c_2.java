// Stands in for the SDK's note editor cards controller under its shrunk name (c_2); nothing in this build makes one.
package com.pspdfkit.internal.annotations.note;

import android.app.AlertDialog;

import com.pspdfkit.internal.annotations.note.mvp.b_2;
import com.pspdfkit.internal.annotations.note.mvp.item.a_2;

public final class c_2 {
    /** The review state picked in a card's status dialog; not in this build and reached by no caller in it. */
    public static void e(c_2 controller, a_2 item, AlertDialog dialog, b_2.b_3 choice) {
        throw new UnsupportedOperationException("c_2.e is not in this build");
    }
}
