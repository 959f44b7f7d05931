// Stands in for the SDK's public view projection: maps a page's PDF coordinates to the document view's coordinates.
package com.pspdfkit.projection;

import android.graphics.Matrix;

public interface PdfViewProjection {
    /** Writes the page's page-to-view transformation into the matrix (a new one when null) and returns it. */
    Matrix getPageToViewTransformation(int pageIndex, Matrix matrix);
}
