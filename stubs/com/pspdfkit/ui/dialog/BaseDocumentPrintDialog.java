// Stands in for the SDK's base print dialog: holds the listener told of the choice; shows the job's name and pages
// (all or the current page) and tells the listener the print options when confirmed.
package com.pspdfkit.ui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.DialogFragment;
import com.pspdfkit.R;
import com.pspdfkit.document.printing.PrintOptions;

public class BaseDocumentPrintDialog extends DialogFragment {
    DocumentPrintDialog.PrintDialogListener listener;
    int currentPage;
    String documentName;
    private boolean accepted;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String print = getResources().getString(R.string.pspdf__print);
        return new DocumentOptionsView(requireContext(), print, documentName, currentPage, true, print, view -> {
            accepted = true;
            if (listener != null) {
                listener.onAccept(new PrintOptions(view.name.getText().toString(), view.getPages(), PrintOptions.AnnotationProcessingMode.FLATTEN));
            }
            dismiss();
        }, this::dismiss);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (!accepted && listener != null) listener.onDismiss();
    }
}
