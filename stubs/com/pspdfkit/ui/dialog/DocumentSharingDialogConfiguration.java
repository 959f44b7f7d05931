// Stands in for the SDK's sharing dialog settings: action, document, first page and name shown.
package com.pspdfkit.ui.dialog;

import android.content.Context;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.document.sharing.ShareAction;

public final class DocumentSharingDialogConfiguration {
    public final ShareAction action;
    public final PdfDocument document;
    public final int initialPage;
    public final String documentName;
    public final boolean savingFlow;
    public final boolean allPages;

    DocumentSharingDialogConfiguration(Builder b) {
        action = b.action;
        document = b.document;
        initialPage = b.initialPage;
        documentName = b.documentName;
        savingFlow = b.savingFlow;
        allPages = b.allPages;
    }

    public static final class Builder {
        final ShareAction action;
        final PdfDocument document;
        final int initialPage;
        String documentName;
        boolean savingFlow;
        boolean allPages;

        public Builder(Context context, ShareAction action, PdfDocument document, int initialPage) {
            this.action = action;
            this.document = document;
            this.initialPage = initialPage;
            this.documentName = document.getTitle();
        }

        public Builder initialDocumentName(String name) { documentName = name; return this; }

        public Builder setSavingFlow(boolean savingFlow, Context context) { this.savingFlow = savingFlow; return this; }

        public Builder setInitialPagesSpinnerAllPages(boolean allPages) { this.allPages = allPages; return this; }

        public DocumentSharingDialogConfiguration build() { return new DocumentSharingDialogConfiguration(this); }
    }
}
