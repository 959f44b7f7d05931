// Stands in for the SDK's document sharing manager: passes processing progress to the controller;
// shares a document by writing it to the shared cache folder and handing its content URI in an intent of the share
// action to the app chooser; shares an embedded file, a sound annotation's recording or a bitmap
// by writing it to the shared cache folder and handing it to a default sharing controller.
package com.pspdfkit.document.sharing;

import com.pspdfkit.document.processor.PdfProcessor;

public final class DocumentSharingManager {
    /**
     * Writes the document (or the options' pages of it) under the options' name into the shared cache folder in the
     * background, then hands its content URI, readable by the chosen app, to the app chooser with the share action:
     * as the stream sent, or as the data opened. The controller stops the share when cancelled before that.
     */
    public static DocumentSharingController shareDocument(android.content.Context context, com.pspdfkit.document.PdfDocument document,
                                                          ShareAction action, SharingOptions options) {
        String name = options.getDocumentName();
        java.io.File out = DocumentSharingProviderProcessor.getSharedFile(context,
                name == null || name.isEmpty() ? ((com.pspdfkit.internal.model.InternalDocument) document).getNativeDocument().getFile().getName() : name.endsWith(".pdf") ? name : name + ".pdf");
        DocumentShare share = new DocumentShare(context, action, name);
        io.reactivex.rxjava3.core.Completable.fromAction(() -> {
            try (java.io.OutputStream stream = new java.io.FileOutputStream(out)) {
                PdfProcessor.writeDocument(document, options.getPages(), stream);
            }
        }).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(A9.c_2.a())
                .subscribe(() -> share.send(DocumentSharingProviderProcessor.getContentUri(context, out)),
                        error -> com.pspdfkit.utils.PdfLog.e("PSPDF.DocumentSharing", error, "The document could not be written for sharing."));
        return share;
    }

    /** A document share waiting for its file: follows the activity it starts the chooser from. */
    private static final class DocumentShare implements DocumentSharingController {
        private android.content.Context context;
        private final ShareAction action;
        private final String name;
        private android.net.Uri pending;
        private boolean cancelled;

        DocumentShare(android.content.Context context, ShareAction action, String name) {
            this.context = context;
            this.action = action;
            this.name = name;
        }

        void send(android.net.Uri uri) {
            if (cancelled) return;
            if (context == null) {
                pending = uri;
                return;
            }
            android.content.Intent intent = new android.content.Intent(action.intentAction)
                    .addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (action == ShareAction.SEND) {
                intent.setType("application/pdf").putExtra(android.content.Intent.EXTRA_STREAM, uri).putExtra(android.content.Intent.EXTRA_SUBJECT, name);
            } else {
                intent.setDataAndType(uri, "application/pdf");
            }
            intent.setClipData(android.content.ClipData.newRawUri(name, uri));
            android.content.Intent chooser = android.content.Intent.createChooser(intent, name);
            if (!(context instanceof android.app.Activity)) {
                chooser.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(chooser);
        }

        @Override
        public void onProcessorProgress(PdfProcessor.ProcessorProgress progress) {}

        @Override
        public void onAttach(android.content.Context context) {
            this.context = context;
            if (pending != null) {
                android.net.Uri uri = pending;
                pending = null;
                send(uri);
            }
        }

        @Override
        public void onDetach() { context = null; }

        @Override
        public void cancelSharing() { cancelled = true; }
    }

    public static void shareEmbeddedFile(com.pspdfkit.document.files.EmbeddedFile file, DocumentSharingController controller) {
        DefaultDocumentSharingController sharing = (DefaultDocumentSharingController) controller;
        sharing.share(file.getFileName(), file.getFileData());
    }

    /** Shares the sound annotation's recording as a WAV file; one with no recording has nothing to share. */
    public static void shareSoundAnnotation(com.pspdfkit.annotations.SoundAnnotation annotation, DocumentSharingController controller) {
        if (annotation.getAudioSamples() == null) return;
        ((DefaultDocumentSharingController) controller).share("sound.wav", new com.pspdfkit.annotations.sound.AudioExtractor(annotation).extractAudioTrack());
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
