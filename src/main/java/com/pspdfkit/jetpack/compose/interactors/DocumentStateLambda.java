/*
 * Zero-argument factory that builds a document state from a DataProvider and an activity
 * configuration using the captured Context. Arity 0 calls createDocumentState, and any other value
 * calls createRememberedDocumentState with the same three values.
 */
package com.pspdfkit.jetpack.compose.interactors;

import android.content.Context;

import com.pspdfkit.configuration.activity.PdfActivityConfiguration;
import com.pspdfkit.document.providers.DataProvider;

import functions.ImageFileCreator;

public final class DocumentStateLambda implements ImageFileCreator {
    public final int arity;
    public final PdfActivityConfiguration configuration;
    public final Context context;
    public final DataProvider dataProvider;

    public DocumentStateLambda(Context context, DataProvider dataProvider, PdfActivityConfiguration pdfActivityConfiguration, int i) {
        this.arity = i;
        this.context = context;
        this.dataProvider = dataProvider;
        this.configuration = pdfActivityConfiguration;
    }

    @Override // functions.ImageFileCreator
    public final Object invoke() {
        // Nothing is cached, so each invoke calls the chosen factory again with the final values
        // given to the constructor.
        switch (this.arity) {
            case 0:
                DataProvider dataProvider = this.dataProvider;
                PdfActivityConfiguration pdfActivityConfiguration = this.configuration;
                return DocumentStateKt.createDocumentState(this.context, dataProvider, pdfActivityConfiguration);
            default:
                DataProvider dataProvider2 = this.dataProvider;
                PdfActivityConfiguration pdfActivityConfiguration2 = this.configuration;
                return DocumentStateKt.createRememberedDocumentState(this.context, dataProvider2, pdfActivityConfiguration2);
        }
    }
}
