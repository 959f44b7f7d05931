// Stands in for the SDK's base print dialog: holds the listener told of the choice.
package com.pspdfkit.ui.dialog;

import androidx.fragment.app.Fragment;

public class BaseDocumentPrintDialog extends Fragment {
    DocumentPrintDialog.PrintDialogListener listener;
}
