// Stands in for the SDK's sharing processor: its progress listener, and copying an embedded file out for sharing (opened
// by the viewer from its file); shared files go to the app's shared cache folder and out to other apps through the
// content URIs of the sharing provider.
package com.pspdfkit.document.sharing;

import com.pspdfkit.document.processor.PdfProcessor;

public final class DocumentSharingProviderProcessor {
    /** Writes the embedded file into the app's shared cache folder and gives its URI. */
    public static io.reactivex.rxjava3.core.u_2<android.net.Uri> prepareEmbeddedFileForSharing(android.content.Context context, com.pspdfkit.document.files.EmbeddedFile file) {
        return new io.reactivex.rxjava3.core.u_2<>(io.reactivex.rxjava3.core.Single.fromCallable(() -> {
            java.io.File out = getSharedFile(context, file.getFileName());
            java.nio.file.Files.write(out.toPath(), file.getFileData());
            return android.net.Uri.fromFile(out);
        }));
    }

    /** The file of that name (its last path part) in the app's shared cache folder. */
    static java.io.File getSharedFile(android.content.Context context, String fileName) {
        java.io.File folder = new java.io.File(context.getCacheDir(), "shared");
        folder.mkdirs();
        return new java.io.File(folder, new java.io.File(fileName).getName());
    }

    /** The content URI under which the sharing provider serves a file of the shared cache folder. */
    static android.net.Uri getContentUri(android.content.Context context, java.io.File sharedFile) {
        return new android.net.Uri.Builder().scheme(android.content.ContentResolver.SCHEME_CONTENT)
                .authority(context.getPackageName() + DocumentSharingProvider.AUTHORITY_SUFFIX).appendPath(sharedFile.getName()).build();
    }

    public interface PdfProcessorProgressListener {
        void onProcessorProgress(PdfProcessor.ProcessorProgress processorProgress);
    }

    /** Passes processing progress on to the listener. */
    public static void b(PdfProcessorProgressListener listener, PdfProcessor.ProcessorProgress progress) {
        listener.onProcessorProgress(progress);
    }
}
