// Stand-in for the SDK's library search match: a page of a document, with the text around the match.
package com.pspdfkit.document.library;

import java.util.Objects;

public final class QueryPreviewResult {
    private final String uid;
    private final int pageIndex;
    private final int textOffset;
    private final String previewText;

    public QueryPreviewResult(String uid, int pageIndex, int textOffset, String previewText) {
        this.uid = uid;
        this.pageIndex = pageIndex;
        this.textOffset = textOffset;
        this.previewText = previewText;
    }

    public String getUid() { return uid; }

    public int getPageIndex() { return pageIndex; }

    /** Where the match starts in the page's text. */
    public int getTextOffset() { return textOffset; }

    /** The text around the match, or null when the search asked for no previews. */
    public String getPreviewText() { return previewText; }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof QueryPreviewResult)) return false;
        QueryPreviewResult r = (QueryPreviewResult) o;
        return uid.equals(r.uid) && pageIndex == r.pageIndex && textOffset == r.textOffset;
    }

    @Override
    public int hashCode() { return Objects.hash(uid, pageIndex, textOffset); }
}
