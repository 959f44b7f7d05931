// Stands in for the SDK's document sharing manager: passes processing progress to the controller;
// shares a document by handing an intent of the share action to the app chooser; shares an embedded file or a bitmap
// by writing it to the shared cache folder and handing it to a default sharing controller.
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

    public static void shareEmbeddedFile(com.pspdfkit.document.files.EmbeddedFile file, DocumentSharingController controller) {
        DefaultDocumentSharingController sharing = (DefaultDocumentSharingController) controller;
        sharing.share(file.getFileName(), file.getFileData());
    }

    /** The stand-in's sound annotations carry no recording (the engine reads no sound streams), so there is nothing to share. */
    public static void shareSoundAnnotation(com.pspdfkit.annotations.SoundAnnotation annotation, DocumentSharingController controller) {
        throw new UnsupportedOperationException("Sound annotations hold no recording in this build");
    }

    public static void shareBitmap(android.graphics.Bitmap bitmap, DocumentSharingController controller) {
        java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
        bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, jpeg);
        ((DefaultDocumentSharingController) controller).share("image.jpg", jpeg.toByteArray());
    }

    public static void a(DocumentSharingController controller, PdfProcessor.ProcessorProgress progress) {
        controller.onProcessorProgress(progress);
    }

    public static void b(DocumentSharingController controller, PdfProcessor.ProcessorProgress progress) {
        a(controller, progress);
    }
}
