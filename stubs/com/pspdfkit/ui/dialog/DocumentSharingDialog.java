// Stands in for the SDK's sharing dialog: shown through the fragment manager under its tag, found again there.
package com.pspdfkit.ui.dialog;

import androidx.fragment.app.FragmentManager;
import com.pspdfkit.document.sharing.SharingOptions;

public class DocumentSharingDialog extends BaseDocumentSharingDialog {
    static final String TAG = "com.pspdfkit.ui.dialog.DocumentSharingDialog.FRAGMENT_TAG";

    public interface SharingDialogListener {
        void onAccept(SharingOptions sharingOptions);

        void onDismiss();
    }

    public static boolean isVisible(FragmentManager manager) {
        return manager.findFragmentByTag(TAG) != null;
    }

    public static void restore(FragmentManager manager, SharingDialogListener listener) {
        BaseDocumentSharingDialog dialog = (BaseDocumentSharingDialog) manager.findFragmentByTag(TAG);
        if (dialog != null) {
            dialog.listener = listener;
        }
    }

    public static void show(BaseDocumentSharingDialog dialog, FragmentManager manager,
                            DocumentSharingDialogConfiguration configuration, SharingDialogListener listener) {
        BaseDocumentSharingDialog shown = dialog != null ? dialog : new DocumentSharingDialog();
        shown.configuration = configuration;
        shown.listener = listener;
        if (!isVisible(manager)) {
            manager.beginTransaction().add(shown, TAG).commit();
        }
    }
}
