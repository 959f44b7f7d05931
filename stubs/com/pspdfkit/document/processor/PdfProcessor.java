// Stands in for the SDK's document processor: its progress reports.
package com.pspdfkit.document.processor;

public final class PdfProcessor {
    /** Pages processed so far of all pages. */
    public static final class ProcessorProgress {
        public final int pagesProcessed;
        public final int totalPages;

        public ProcessorProgress(int pagesProcessed, int totalPages) {
            this.pagesProcessed = pagesProcessed;
            this.totalPages = totalPages;
        }
    }
}
