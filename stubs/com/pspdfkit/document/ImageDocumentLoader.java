// Stand-in for the SDK's image document loader: the viewer configuration suited to an image shown as a document.
package com.pspdfkit.document;

import com.pspdfkit.configuration.activity.PdfActivityConfiguration;
import com.pspdfkit.configuration.page.PageLayoutMode;

public final class ImageDocumentLoader {
    private ImageDocumentLoader() {}

    /** The configuration without what a single image page has none of: outline, bookmarks, text to edit; one page at a time. */
    public static PdfActivityConfiguration getDefaultImageDocumentActivityConfiguration(PdfActivityConfiguration configuration) {
        return configuration.toBuilder()
                .outlineEnabled(false)
                .bookmarkListEnabled(false)
                .contentEditingEnabled(false)
                .layoutMode(PageLayoutMode.SINGLE)
                .build();
    }
}
