/*
 * Starts printing a PdfDocument for an activity host, either directly from options supplied by a
 * PrintOptionsProvider or through a print dialog whose acceptance triggers the print. The host is
 * detached and reattached around activity recreation, and attachHost restores a dialog that is
 * still visible, giving it a listener bound to the new activity. dialogShowing records whether a
 * dialog is open: it is set when a dialog is shown or restored and cleared by the listener.
 */
package com.pspdfkit.internal.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.document.printing.DocumentPrintManager;
import com.pspdfkit.document.printing.PrintOptions;
import com.pspdfkit.document.printing.PrintOptionsProvider;
import com.pspdfkit.exceptions.InvalidPSPDFKitLicenseException;
import com.pspdfkit.internal.FeatureFlags;
import com.pspdfkit.internal.jni.NativeLicenseFeatures;
import com.pspdfkit.internal.utilities.AnnotationPropertySupport;
import com.pspdfkit.ui.dialog.BaseDocumentPrintDialog;
import com.pspdfkit.ui.dialog.DocumentPrintDialog;
import com.pspdfkit.ui.dialog.DocumentPrintDialog.PrintDialogListener;
import com.pspdfkit.ui.dialog.DocumentPrintDialogFactory;

/**
 * Manages displaying a {@link com.pspdfkit.ui.dialog.DocumentPrintDialog} and starting actual printing operation after user confirms their choices.
 */
public class DocumentPrintController {

    /**
     * Null between detachHost and attachHost; while it is null, print2 and dismissDialog do
     * nothing.
     */
    @Nullable private FragmentActivity host;
    private final PdfDocument document;
    private final DocumentPrintDialogFactory dialogFactory;
    private final PrintOptionsProvider optionsProvider;
    private final int initialPage;
    private final String documentName;
    private boolean dialogShowing;

    public DocumentPrintController(@NonNull FragmentActivity activity, @NonNull PdfDocument document, @Nullable DocumentPrintDialogFactory dialogFactory,
                                   @Nullable PrintOptionsProvider optionsProvider, int initialPage, @Nullable String documentName) {
        host = activity;
        this.document = document;
        this.dialogFactory = dialogFactory;
        this.optionsProvider = optionsProvider;
        this.initialPage = initialPage;
        this.documentName = documentName;
    }

    public void detachHost() {
        host = null;
    }

    public void attachHost(@NonNull FragmentActivity activity) {
        // Only the first attach after a detach takes effect; attaching while a host is set is
        // ignored, even for a different activity.
        if (host != null) {
            // We have already host.
            return;
        }
        host = activity;
        if (DocumentPrintDialog.isVisible(activity.getSupportFragmentManager())) {
            // The restored dialog gets a new listener, because the old one captured the previous
            // activity.
            DocumentPrintDialog.restore(host.getSupportFragmentManager(), createListener(host));
            dialogShowing = true;
        }
    }

    public void print2() {
        if (host == null) {
            return;
        }

        // In order for the printing functionality to work the app requires a PDF creation license.

        if (!FeatureFlags.getInstance().isEnabled(NativeLicenseFeatures.PDF_CREATION)) {
            // This throws rather than returning, so callers see a missing PDF creation license as
            // an exception.
            throw new InvalidPSPDFKitLicenseException(
                    "Your current license does not allow creation of new PDF documents. This is mandatory for printing to work!"
            );
        }

        if (optionsProvider != null) {
            final PrintOptions options = optionsProvider.createPrintOptions(document, initialPage);
            // A provider that returns null options falls back to the dialog, just as having no
            // provider does.
            if (options != null) {
                DocumentPrintManager.get().print(host, document, options);
                return;
            }
        }

        // Without a factory, null is passed on and the choice of dialog is left to
        // DocumentPrintDialog.show.
        BaseDocumentPrintDialog printDialog = (dialogFactory != null) ? dialogFactory.createDocumentPrintDialog() : null;
        dialogShowing = true;

        // If no printing options are provided we show the print dialog.
        DocumentPrintDialog.show(printDialog, host, host.getSupportFragmentManager(), initialPage,
                document.getPageCount(), documentName != null ? documentName : AnnotationPropertySupport.getDocumentTitle(host, document),
                createListener(host));
    }

    /**
     * The listener captures the given activity, so prints go to the host that was current when the
     * dialog was shown or restored.
     */
    private PrintDialogListener createListener(FragmentActivity host) {
        return new PrintDialogListener() {
            @Override
            public void onAccept(@NonNull PrintOptions options) {
                dialogShowing = false;
                DocumentPrintManager.get().print(host, document, options);
                // The analytics event records only the chosen annotation processing mode.
                FeatureFlags.analytics().event("print")
                        .addString("processing_mode", options.getAnnotationProcessingMode().name()).send();
            }

            @Override
            public void onDismiss() {
                dialogShowing = false;
            }
        };
    }

    public void dismissDialog() {
        if (host == null) {
            return;
        }

        // Only hides the dialog; dialogShowing is not changed here.
        DocumentPrintDialog.hide(host.getSupportFragmentManager());
    }

    public boolean isDialogShowing() {
        return dialogShowing;
    }
}
