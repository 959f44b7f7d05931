// Stand-in for the SDK's document loader: opens files (by URI or file document source) through the native engine bridge.
package com.pspdfkit.document;

import android.content.Context;
import android.net.Uri;
import com.pspdfkit.internal.jni.NativeDocument;
import com.pspdfkit.internal.model.InternalDocument;
import java.io.File;
import java.io.IOException;

public final class PdfDocumentLoader {
    private PdfDocumentLoader() {}

    /** Opens a file: URI; throws IOException when the file is missing or is not a PDF. */
    public static PdfDocument openDocument(Context context, Uri uri) throws IOException {
        return open(uri, null);
    }

    /** Opens a file document source. */
    public static PdfDocument openDocument(Context context, DocumentSource source) throws IOException {
        if (!source.isFileSource()) throw new IOException("Only file sources can be opened");
        return open(source.getFileUri(), source.getPassword());
    }

    private static PdfDocument open(Uri uri, String password) throws IOException {
        // Content URIs are refused here, unlike the SDK loader, which opens them.
        if (!"file".equals(uri.getScheme()) || uri.getPath() == null) {
            throw new IOException("Only file URIs can be opened: " + uri);
        }
        return new InternalDocument(NativeDocument.open(new File(uri.getPath()), password));
    }

    /** Opens the first of the sources (one document per source list here) on subscription. */
    public static io.reactivex.rxjava3.core.u_2<PdfDocument> openDocumentsAsync(Context context, java.util.List<DocumentSource> sources) {
        // Opens only the first source; the SDK merges all into one document.
        return new io.reactivex.rxjava3.core.u_2<>(io.reactivex.rxjava3.core.Single.fromCallable(() -> openDocument(context, sources.get(0))));
    }
}
