// Stands in for the SDK's processor task: the source document and the page changes to make, in order (stroke colours,
// merged pages, redactions burned in).
package com.pspdfkit.document.processor;

import com.pspdfkit.annotations.BlendMode;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.internal.model.InternalDocument;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PdfProcessorTask {
    final File source;
    final List<PdfProcessor.PageChange> changes = new ArrayList<>();
    private final PdfDocument document;

    private PdfProcessorTask(File source, PdfDocument document) {
        this.source = source;
        this.document = document;
    }

    public static PdfProcessorTask fromDocument(PdfDocument document) {
        return new PdfProcessorTask(((InternalDocument) document).getNativeDocument().getFile(), document);
    }

    /** Burns the document's redaction annotations into its pages. */
    public PdfProcessorTask applyRedactions() {
        changes.add(new PdfProcessor.RedactionChange(document.getAnnotationProvider()));
        return this;
    }

    public PdfProcessorTask changeStrokeColorOnPage(int pageIndex, int color) {
        changes.add(new PdfProcessor.StrokeColorChange(pageIndex, color));
        return this;
    }

    public PdfProcessorTask mergePage(PagePdf page, int pageIndex, BlendMode blendMode) {
        changes.add(new PdfProcessor.PageMerge(page, pageIndex, blendMode));
        return this;
    }
}
