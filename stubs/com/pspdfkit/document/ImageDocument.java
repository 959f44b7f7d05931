// Stand-in for the SDK's image document: an image opened as a one-page document.
package com.pspdfkit.document;

public interface ImageDocument {
    /** The document the image is shown as. */
    PdfDocument getDocument();
}
