// Stand-in for the SDK's public document interface.
package com.pspdfkit.document;

import android.content.Context;
import android.graphics.Bitmap;
import com.pspdfkit.document.metadata.DocumentPdfMetadata;
import com.pspdfkit.utils.Size;

public interface PdfDocument {
    String getUid();

    String getTitle();

    int getPageCount();

    PageBinding getPageBinding();

    DocumentPdfMetadata getPdfMetadata();

    Size getPageSize(int pageIndex);

    String getPageText(int pageIndex);

    boolean hasPermission(DocumentPermissions permission);

    /** The page's label, or null; with substitute the page number stands in for a missing label. */
    String getPageLabel(int pageIndex, boolean substitute);

    DocumentSource getDocumentSource();

    com.pspdfkit.annotations.AnnotationProvider getAnnotationProvider();

    Bitmap renderPageToBitmap(Context context, int pageIndex, int width, int height);
    com.pspdfkit.document.files.EmbeddedFilesProvider getEmbeddedFilesProvider();
}
