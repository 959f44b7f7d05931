// Stands in for the SDK's document descriptor: a document for a viewer UI, by its source or as an open document.
package com.pspdfkit.ui;

import android.net.Uri;
import com.pspdfkit.document.DocumentSource;
import com.pspdfkit.document.PdfDocument;

public final class DocumentDescriptor {
    private final DocumentSource documentSource;
    private final PdfDocument document;

    private DocumentDescriptor(DocumentSource documentSource, PdfDocument document) {
        this.documentSource = documentSource;
        this.document = document;
    }

    public static DocumentDescriptor fromUri(Uri uri, String password) { return new DocumentDescriptor(new DocumentSource(uri, password), null); }

    public static DocumentDescriptor fromDocument(PdfDocument document) { return new DocumentDescriptor(document.getDocumentSource(), document); }

    public DocumentSource getDocumentSource() { return documentSource; }

    /** The open document, or null when it is opened from its source when shown. */
    public PdfDocument getDocument() { return document; }
}
