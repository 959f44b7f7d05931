// Stands in for the SDK's document editor progress dialog: a spinner dialog with a message while work runs, and an
// error dialog when it failed.
package com.pspdfkit.ui.document.editor;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

public class DocumentEditorProgressDialog {
    private Dialog dialog;

    public void showIndeterminateProgressDialog(Context context, int messageRes) {
        dismiss();
        ProgressDialog progress = new ProgressDialog(context);
        progress.setIndeterminate(true);
        progress.setCancelable(false);
        progress.setMessage(context.getString(messageRes));
        progress.show();
        dialog = progress;
    }

    public void showErrorDialog(Context context, int messageRes) {
        dismiss();
        dialog = new AlertDialog.Builder(context).setMessage(messageRes).setPositiveButton(android.R.string.ok, null).show();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
        dialog = null;
    }
}
