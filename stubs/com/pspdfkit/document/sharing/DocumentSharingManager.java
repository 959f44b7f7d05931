// Stands in for the SDK's document sharing manager: passes processing progress to the controller;
// shares a document by handing an intent of the share action to the app chooser.
package com.pspdfkit.document.sharing;

import com.pspdfkit.document.processor.PdfProcessor;

public final class DocumentSharingManager {
    public static DocumentSharingController shareDocument(android.content.Context context, com.pspdfkit.document.PdfDocument document,
                                                          ShareAction action, SharingOptions options) {
        android.content.Intent intent = new android.content.Intent(action.intentAction).setType("application/pdf")
                .putExtra(android.content.Intent.EXTRA_SUBJECT, options.getDocumentName());
        android.content.Intent chooser = android.content.Intent.createChooser(intent, options.getDocumentName());
        if (!(context instanceof android.app.Activity)) {
            chooser.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
        return progress -> { };
    }

    public static void a(DocumentSharingController controller, PdfProcessor.ProcessorProgress progress) {
        controller.onProcessorProgress(progress);
    }
}
