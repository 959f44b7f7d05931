// Stands in for the SDK's page taken from another PDF, placed by a transformation.
package com.pspdfkit.document.processor;

import android.content.Context;
import android.graphics.Matrix;
import android.net.Uri;

public class PagePdf {
    final Uri uri;
    final int pageIndex;
    final Matrix transformation;

    public PagePdf(Context context, Uri uri, int pageIndex, Matrix transformation) {
        this.uri = uri;
        this.pageIndex = pageIndex;
        this.transformation = transformation;
    }
}
