/*
 * Zero-argument factory that builds a document state for a Uri using the captured Context and
 * configuration. Arity 0 calls createDocumentState and any other value calls
 * createRememberedDocumentState. These are the Uri overloads of the DocumentStateKt factories that
 * DocumentStateLambda calls with a DataProvider.
 */
package com.pspdfkit.jetpack.compose.interactors;

import android.content.Context;
import android.net.Uri;

import com.pspdfkit.configuration.activity.PdfActivityConfiguration;

import functions.ImageFileCreator;

public final class UriDocumentStateLambda implements ImageFileCreator {
    public final int arity;
    public final PdfActivityConfiguration configuration;
    public final Context context;
    public final Uri uri;

    public UriDocumentStateLambda(Context context, Uri uri, PdfActivityConfiguration pdfActivityConfiguration, int i) {
        this.arity = i;
        this.context = context;
        this.uri = uri;
        this.configuration = pdfActivityConfiguration;
    }

    @Override // functions.ImageFileCreator
    public final Object invoke() {
        // No result is kept, so repeated calls reach the factory each time with the same captured
        // Uri and configuration.
        switch (this.arity) {
            case 0:
                Uri uri = this.uri;
                PdfActivityConfiguration pdfActivityConfiguration = this.configuration;
                return DocumentStateKt.createDocumentState(this.context, uri, pdfActivityConfiguration);
            default:
                Uri uri2 = this.uri;
                PdfActivityConfiguration pdfActivityConfiguration2 = this.configuration;
                return DocumentStateKt.createRememberedDocumentState(this.context, uri2, pdfActivityConfiguration2);
        }
    }
}
