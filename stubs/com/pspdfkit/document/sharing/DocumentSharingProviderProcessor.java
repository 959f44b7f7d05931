// Stands in for the SDK's sharing processor: its progress listener, and copying an embedded file out for sharing.
package com.pspdfkit.document.sharing;

import com.pspdfkit.document.processor.PdfProcessor;

public final class DocumentSharingProviderProcessor {
    /** Writes the embedded file into the app's shared cache folder and gives its URI. */
    public static io.reactivex.rxjava3.core.u_2<android.net.Uri> prepareEmbeddedFileForSharing(android.content.Context context, com.pspdfkit.document.files.EmbeddedFile file) {
        return new io.reactivex.rxjava3.core.u_2<>(io.reactivex.rxjava3.core.Single.fromCallable(() -> {
            java.io.File folder = new java.io.File(context.getCacheDir(), "shared");
            folder.mkdirs();
            java.io.File out = new java.io.File(folder, new java.io.File(file.getFileName()).getName());
            java.nio.file.Files.write(out.toPath(), file.getFileData());
            return android.net.Uri.fromFile(out);
        }));
    }

    public interface PdfProcessorProgressListener {
        void onProcessorProgress(PdfProcessor.ProcessorProgress processorProgress);
    }

    /** Passes processing progress on to the listener. */
    public static void b(PdfProcessorProgressListener listener, PdfProcessor.ProcessorProgress progress) {
        listener.onProcessorProgress(progress);
    }
}
