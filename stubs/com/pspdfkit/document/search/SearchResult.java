// Stands in for the SDK's search result: where a match is and the snippet around it; ordered by page, then place.
package com.pspdfkit.document.search;

import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.datastructures.Range;

public class SearchResult implements Comparable<SearchResult> {
    public final PdfDocument document;
    public final int pageIndex;
    public final Range textRange;
    public final TextSnippet snippet;

    public SearchResult(PdfDocument document, int pageIndex, Range textRange, TextSnippet snippet) {
        this.document = document;
        this.pageIndex = pageIndex;
        this.textRange = textRange;
        this.snippet = snippet;
    }

    @Override
    public int compareTo(SearchResult other) {
        int byPage = Integer.compare(pageIndex, other.pageIndex);
        return byPage != 0 ? byPage : Integer.compare(textRange.getStartPosition(), other.textRange.getStartPosition());
    }

    public static class TextSnippet {
        public final String text;
        public final Range rangeInSnippet;

        public TextSnippet(String text, Range rangeInSnippet) {
            this.text = text;
            this.rangeInSnippet = rangeInSnippet;
        }
    }
}
