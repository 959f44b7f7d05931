// Stands in for the SDK's note editor cards controller under its shrunk name (c_2): the review state picked in a card's status dialog goes to the presenter, and the dialog closes.
package com.pspdfkit.internal.annotations.note;

import android.app.AlertDialog;

import com.pspdfkit.internal.annotations.note.mvp.NoteEditorPresenter;
import com.pspdfkit.internal.annotations.note.mvp.b_2;
import com.pspdfkit.internal.annotations.note.mvp.item.a_2;

public final class c_2 {
    public final NoteEditorPresenter presenter;

    public c_2(NoteEditorPresenter presenter) {
        this.presenter = presenter;
    }

    public static void e(c_2 controller, a_2 item, AlertDialog dialog, b_2.b_3 choice) {
        controller.presenter.onItemEditRequested(item, choice.choice());
        dialog.dismiss();
    }
}
