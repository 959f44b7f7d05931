// Stands in for the SDK's sharing options: the name the shared document gets and the pages shared.
package com.pspdfkit.document.sharing;

import java.util.List;

public class SharingOptions {
    private final String documentName;
    private final List<Integer> pages;

    public SharingOptions(String documentName) {
        this(documentName, null);
    }

    /** Shares only the pages (indexes); null shares the whole document. */
    public SharingOptions(String documentName, List<Integer> pages) {
        this.documentName = documentName;
        this.pages = pages;
    }

    public String getDocumentName() {
        return documentName;
    }

    public List<Integer> getPages() {
        return pages;
    }
}
