// Stands in for the SDK's document to compare: its source, the page compared and the colour its lines get.
package com.pspdfkit.document.processor;

import com.pspdfkit.document.DocumentSource;

public class ComparisonDocument {
    private final DocumentSource documentSource;
    private final int pageIndex;
    private final int lineColor;

    public ComparisonDocument(DocumentSource documentSource, int pageIndex, int lineColor) {
        this.documentSource = documentSource;
        this.pageIndex = pageIndex;
        this.lineColor = lineColor;
    }

    public DocumentSource getDocumentSource() { return documentSource; }

    public int getPageIndex() { return pageIndex; }

    public int getLineColor() { return lineColor; }
}
