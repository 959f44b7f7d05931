/*
 * Key listener that forwards dialog key events to the owning fragment's static dispatch method,
 * chosen by dialogType.
 */
package com.pspdfkit.internal.annotations.editors;

import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.fragment.app.DialogFragment;

import com.pspdfkit.ui.AnnotationCreatorInputDialogFragment;

public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    public final DialogFragment owner;
    public final int dialogType;

    public DialogKeyListener(DialogFragment owner, int dialogType) {
        this.dialogType = dialogType;
        this.owner = owner;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Type 0 routes to AnnotationEditorDialogFragment and any other value to
        // AnnotationCreatorInputDialogFragment; owner must be an instance of the matching class,
        // or the cast throws.
        switch (this.dialogType) {
            case 0:
                return AnnotationEditorDialogFragment.dispatchDialogKey((AnnotationEditorDialogFragment) this.owner, dialog, keyCode, event);
            default:
                return AnnotationCreatorInputDialogFragment.dispatchDialogKey((AnnotationCreatorInputDialogFragment) this.owner, dialog, keyCode, event);
        }
    }
}
