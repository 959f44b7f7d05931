// Stands in for the SDK's factory of custom print dialogs.
package com.pspdfkit.ui.dialog;

public interface DocumentPrintDialogFactory {
    BaseDocumentPrintDialog createDocumentPrintDialog();
}
