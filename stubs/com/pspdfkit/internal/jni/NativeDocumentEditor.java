// Stands in for the engine's document editor session: the pages of the document being edited, as they stand with
// the edits made so far (the licence stand-in refuses document editing, so none are).
package com.pspdfkit.internal.jni;

import android.graphics.Bitmap;

import com.pspdfkit.utils.Size;

import java.io.IOException;

public final class NativeDocumentEditor {
    private final NativeDocument document;

    public NativeDocumentEditor(NativeDocument document) { this.document = document; }

    public int getPageCount() { return document.getPageCount(); }

    /** The page's size as shown, quarter turns applied. */
    public Size getRotatedPageSize(int pageIndex) {
        float[] size = document.getPageSize(pageIndex);
        return new Size(size[0], size[1]);
    }

    /** Renders the edited page into the bitmap, scaled to its size. */
    public void renderPage(int pageIndex, Bitmap bitmap) throws IOException { document.renderPage(pageIndex, bitmap); }
}
