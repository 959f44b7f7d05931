// Stands in for the SDK's print dialog: shown through the fragment manager under its tag, found and removed there.
package com.pspdfkit.ui.dialog;

import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.pspdfkit.document.printing.PrintOptions;

public class DocumentPrintDialog extends BaseDocumentPrintDialog {
    static final String TAG = "com.pspdfkit.ui.dialog.DocumentPrintDialog.FRAGMENT_TAG";

    public interface PrintDialogListener {
        void onAccept(PrintOptions options);

        void onDismiss();
    }

    public static boolean isVisible(FragmentManager manager) {
        return manager.findFragmentByTag(TAG) != null;
    }

    public static void restore(FragmentManager manager, PrintDialogListener listener) {
        BaseDocumentPrintDialog dialog = (BaseDocumentPrintDialog) manager.findFragmentByTag(TAG);
        if (dialog != null) {
            dialog.listener = listener;
        }
    }

    /**
     * The context and pageCount arguments are not used in this stub, so the dialog never gets the
     * page count. The SDK's print dialog uses the page count for its page range choices.
     */
    public static void show(BaseDocumentPrintDialog dialog, Context context, FragmentManager manager, int currentPage,
                            int pageCount, String documentName, PrintDialogListener listener) {
        BaseDocumentPrintDialog shown = dialog != null ? dialog : new DocumentPrintDialog();
        shown.listener = listener;
        shown.currentPage = currentPage;
        shown.documentName = documentName;
        if (!isVisible(manager)) {
            manager.beginTransaction().add(shown, TAG).commit();
        }
    }

    public static void hide(FragmentManager manager) {
        Fragment dialog = manager.findFragmentByTag(TAG);
        if (dialog != null) {
            ((BaseDocumentPrintDialog) dialog).dismiss();
        }
    }
}
