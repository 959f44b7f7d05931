// Stands in for the SDK's factory of custom sharing dialogs.
package com.pspdfkit.ui.dialog;

public interface DocumentSharingDialogFactory {
    BaseDocumentSharingDialog createDocumentSharingDialog();
}
