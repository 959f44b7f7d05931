// Stands in for the SDK's base sharing dialog: holds its settings and the listener told of the choice; shows the
// document's name and pages (all or the current page) and tells the listener the options when confirmed.
package com.pspdfkit.ui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.DialogFragment;
import com.pspdfkit.R;
import com.pspdfkit.document.sharing.ShareAction;
import com.pspdfkit.document.sharing.SharingOptions;

public class BaseDocumentSharingDialog extends DialogFragment {
    DocumentSharingDialogConfiguration configuration;
    DocumentSharingDialog.SharingDialogListener listener;
    private boolean accepted;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String action = getResources().getString(configuration.action == ShareAction.VIEW ? R.string.pspdf__open : R.string.pspdf__share);
        return new DocumentOptionsView(requireContext(), action, configuration.documentName, configuration.initialPage,
                configuration.allPages, action, view -> {
                    accepted = true;
                    if (listener != null) listener.onAccept(new SharingOptions(view.name.getText().toString(), view.getPages()));
                    dismiss();
                }, this::dismiss);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (!accepted && listener != null) listener.onDismiss();
    }
}
