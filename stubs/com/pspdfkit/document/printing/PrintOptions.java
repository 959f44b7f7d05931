// Stands in for the SDK's print options: how annotations are printed, the print job's name and the pages printed.
package com.pspdfkit.document.printing;

import java.util.List;

public class PrintOptions {
    public enum AnnotationProcessingMode { FLATTEN, KEEP, DELETE }

    private final AnnotationProcessingMode mode;
    private final String documentName;
    private final List<Integer> pages;

    public PrintOptions(AnnotationProcessingMode mode) { this(null, null, mode); }

    /** Prints only the pages (indexes), all when null, as a job of that name (the document's title when null). */
    public PrintOptions(String documentName, List<Integer> pages, AnnotationProcessingMode mode) {
        this.documentName = documentName;
        this.pages = pages;
        this.mode = mode;
    }

    public AnnotationProcessingMode getAnnotationProcessingMode() { return mode; }

    public String getDocumentName() { return documentName; }

    public List<Integer> getPages() { return pages; }
}
