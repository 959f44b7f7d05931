// Stands in for the SDK's base sharing dialog: holds its settings and the listener told of the choice.
package com.pspdfkit.ui.dialog;

import androidx.fragment.app.Fragment;

public class BaseDocumentSharingDialog extends Fragment {
    DocumentSharingDialogConfiguration configuration;
    DocumentSharingDialog.SharingDialogListener listener;
}
