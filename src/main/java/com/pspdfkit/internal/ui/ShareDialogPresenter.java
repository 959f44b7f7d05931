/*
 * Shares a PdfDocument from an activity host, either at once or after the user confirms a sharing
 * dialog. Without the PDF creation license, show shares directly with only a document name. With
 * it, show builds a dialog configuration, and the listener's onAccept runs shareDocument with the
 * options the user chose. The DocumentSharingController returned by that share is kept so
 * detachHost and attachHost can move it across activity recreation, and dialogShowing tracks
 * whether a dialog is open.
 */
package com.pspdfkit.internal.ui;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.document.sharing.DocumentSharingController;
import com.pspdfkit.document.sharing.DocumentSharingManager;
import com.pspdfkit.document.sharing.ShareAction;
import com.pspdfkit.document.sharing.SharingOptions;
import com.pspdfkit.internal.FeatureFlags;
import com.pspdfkit.internal.jni.NativeLicenseFeatures;
import com.pspdfkit.ui.dialog.BaseDocumentSharingDialog;
import com.pspdfkit.ui.dialog.DocumentSharingDialog;
import com.pspdfkit.ui.dialog.DocumentSharingDialog.SharingDialogListener;
import com.pspdfkit.ui.dialog.DocumentSharingDialogConfiguration;
import com.pspdfkit.ui.dialog.DocumentSharingDialogFactory;

/**
 * This class helps displaying the {@link DocumentSharingDialog} and controls the document sharing operation.
 */
public class ShareDialogPresenter {

    @Nullable
    private FragmentActivity host;
    /**
     * Null until the first share starts; after that it receives onDetach and onAttach as the host
     * changes.
     */
    private DocumentSharingController sharingController;
    private final PdfDocument document;
    private final DocumentSharingDialogFactory dialogFactory;
    private final ShareAction action;
    private final int initialPage;
    @Nullable
    private final String documentName;
    private boolean dialogShowing;

    public ShareDialogPresenter(@NonNull final FragmentActivity activity,
                                @NonNull PdfDocument document,
                                @Nullable final DocumentSharingDialogFactory dialogFactory,
                                ShareAction action,
                                int initialPage,
                                @Nullable String documentName) {
        host = activity;
        this.document = document;
        this.dialogFactory = dialogFactory;
        this.action = action;
        this.initialPage = initialPage;
        this.documentName = documentName;
    }

    public void detachHost() {
        host = null;
        // Detaching the controller as well lets a running share drop the old activity.
        if (sharingController != null) {
            sharingController.onDetach();
        }
    }

    public void attachHost(@NonNull final FragmentActivity activity) {
        // Unlike DocumentPrintController.attachHost, this always replaces the host.
        host = activity;

        // The branches are exclusive: with a running share the controller is reattached; otherwise
        // a dialog still visible in the new activity is restored with a fresh listener.
        if (sharingController != null) {
            sharingController.onAttach(activity);
        } else if (DocumentSharingDialog.isVisible(activity.getSupportFragmentManager())) {
            DocumentSharingDialog.restore(host.getSupportFragmentManager(), createListener());
            dialogShowing = true;
        }
    }

    public void show() {
        if (host == null) {
            return;
        }

        if (!FeatureFlags.getInstance().isEnabled(NativeLicenseFeatures.PDF_CREATION)) {
            // for argument documentName when the document has a name, that name will be used.
            // otherwise, an empty string will be used as a name.
            shareDocument(new SharingOptions(documentName == null ? "" : documentName));
            return;
        }
        DocumentSharingDialogConfiguration.Builder configurationBuilder =
                new DocumentSharingDialogConfiguration.Builder(host, action, document, initialPage);
        // A null or empty name leaves the builder's default initial name in place.
        if (!TextUtils.isEmpty(documentName)) {
            configurationBuilder.initialDocumentName(documentName);
        }
        // Enables the saving flow for this host and makes the pages selector start on all pages.
        configurationBuilder.setSavingFlow(true, host);
        configurationBuilder.setInitialPagesSpinnerAllPages(true);
        DocumentSharingDialogConfiguration configuration = configurationBuilder.build();
        // Without a factory, null is passed on and the choice of dialog is left to
        // DocumentSharingDialog.show.
        BaseDocumentSharingDialog dialog = dialogFactory != null ? dialogFactory.createDocumentSharingDialog() : null;
        // Set before showing so isDialogShowing is already true while the dialog is up; the
        // listener clears it on accept or dismiss.
        dialogShowing = true;
        DocumentSharingDialog.show(dialog, host.getSupportFragmentManager(), configuration, createListener());
    }

    public boolean isDialogShowing() {
        return dialogShowing;
    }

    private void shareDocument(@NonNull final SharingOptions sharingOptions) {
        // Checked again because onAccept can arrive after detachHost.
        if (host == null) {
            return;
        }

        // Use sharing options to share document.
        sharingController = DocumentSharingManager.shareDocument(host, document, action, sharingOptions);
        // The analytics event records only the share action.
        FeatureFlags.analytics().event("share").addString("action", action.name()).send();
    }

    private SharingDialogListener createListener() {
        return new SharingDialogListener() {
            @Override
            public void onAccept(@NonNull SharingOptions sharingOptions) {
                dialogShowing = false;
                // Sharing starts only after the dialog is accepted; dismissing it just clears the
                // flag.
                ShareDialogPresenter.this.shareDocument(sharingOptions);
            }

            @Override
            public void onDismiss() {
                dialogShowing = false;
            }
        };
    }
}
