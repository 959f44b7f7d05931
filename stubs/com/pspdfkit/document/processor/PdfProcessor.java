// Stands in for the SDK's document processor: its progress reports; writes a copy of a document with its task's page
// changes made by PDFBox (stroke colours set, pages of other PDFs drawn over pages, redactions burned in); writes a
// document or some of its pages for sharing and printing.
package com.pspdfkit.document.processor;

public final class PdfProcessor {
    interface PageChange {
        void apply(org.apache.pdfbox.pdmodel.PDDocument document) throws java.io.IOException;
    }

    /** Every stroke colour operator of the page becomes the colour as RGB. */
    static final class StrokeColorChange implements PageChange {
        private final int pageIndex;
        private final int color;

        StrokeColorChange(int pageIndex, int color) {
            this.pageIndex = pageIndex;
            this.color = color;
        }

        @Override
        public void apply(org.apache.pdfbox.pdmodel.PDDocument document) throws java.io.IOException {
            org.apache.pdfbox.pdmodel.PDPage page = document.getPage(pageIndex);
            java.util.List<Object> tokens = new org.apache.pdfbox.pdfparser.PDFStreamParser(page).parse();
            java.util.List<Object> out = new java.util.ArrayList<>();
            java.util.List<Object> operands = new java.util.ArrayList<>();
            java.util.Set<String> strokeOps = java.util.Set.of("G", "RG", "K", "SC", "SCN", "CS");
            for (Object token : tokens) {
                if (!(token instanceof org.apache.pdfbox.contentstream.operator.Operator)) {
                    operands.add(token);
                    continue;
                }
                String name = ((org.apache.pdfbox.contentstream.operator.Operator) token).getName();
                if (strokeOps.contains(name)) {
                    if (!name.equals("CS")) {
                        out.add(new org.apache.pdfbox.cos.COSFloat(android.graphics.Color.red(color) / 255f));
                        out.add(new org.apache.pdfbox.cos.COSFloat(android.graphics.Color.green(color) / 255f));
                        out.add(new org.apache.pdfbox.cos.COSFloat(android.graphics.Color.blue(color) / 255f));
                        out.add(org.apache.pdfbox.contentstream.operator.Operator.getOperator("RG"));
                    }
                } else {
                    out.addAll(operands);
                    out.add(token);
                }
                operands.clear();
            }
            out.addAll(operands);
            org.apache.pdfbox.pdmodel.common.PDStream contents = new org.apache.pdfbox.pdmodel.common.PDStream(document);
            try (java.io.OutputStream stream = contents.createOutputStream(org.apache.pdfbox.cos.COSName.FLATE_DECODE)) {
                new org.apache.pdfbox.pdfwriter.ContentStreamWriter(stream).writeTokens(out);
            }
            page.setContents(contents);
        }
    }

    /** A page of another PDF drawn over a page, moved by its transformation and blended by the blend mode. */
    static final class PageMerge implements PageChange {
        private final PagePdf pagePdf;
        private final int pageIndex;
        private final com.pspdfkit.annotations.BlendMode blendMode;

        PageMerge(PagePdf pagePdf, int pageIndex, com.pspdfkit.annotations.BlendMode blendMode) {
            this.pagePdf = pagePdf;
            this.pageIndex = pageIndex;
            this.blendMode = blendMode;
        }

        @Override
        public void apply(org.apache.pdfbox.pdmodel.PDDocument document) throws java.io.IOException {
            try (org.apache.pdfbox.pdmodel.PDDocument other = org.apache.pdfbox.Loader.loadPDF(new java.io.File(pagePdf.uri.getPath()))) {
                org.apache.pdfbox.pdmodel.graphics.form.PDFormXObject form =
                        new org.apache.pdfbox.multipdf.LayerUtility(document).importPageAsForm(other, pagePdf.pageIndex);
                org.apache.pdfbox.pdmodel.graphics.state.PDExtendedGraphicsState state =
                        new org.apache.pdfbox.pdmodel.graphics.state.PDExtendedGraphicsState();
                state.getCOSObject().setItem(org.apache.pdfbox.cos.COSName.BM, org.apache.pdfbox.cos.COSName.getPDFName(blendMode.pdfName));
                float[] m = new float[9];
                pagePdf.transformation.getValues(m);
                try (org.apache.pdfbox.pdmodel.PDPageContentStream content = new org.apache.pdfbox.pdmodel.PDPageContentStream(document,
                        document.getPage(pageIndex), org.apache.pdfbox.pdmodel.PDPageContentStream.AppendMode.APPEND, true, true)) {
                    content.saveGraphicsState();
                    content.setGraphicsStateParameters(state);
                    content.transform(new org.apache.pdfbox.util.Matrix(m[android.graphics.Matrix.MSCALE_X], m[android.graphics.Matrix.MSKEW_Y],
                            m[android.graphics.Matrix.MSKEW_X], m[android.graphics.Matrix.MSCALE_Y],
                            m[android.graphics.Matrix.MTRANS_X], m[android.graphics.Matrix.MTRANS_Y]));
                    content.drawForm(form);
                    content.restoreGraphicsState();
                }
            }
        }
    }

    /**
     * Each page with redaction annotations is replaced by its picture at twice its size with the marked areas filled
     * (fill colour, black when none), so nothing under them is left in the page.
     */
    static final class RedactionChange implements PageChange {
        private final com.pspdfkit.annotations.AnnotationProvider annotations;

        RedactionChange(com.pspdfkit.annotations.AnnotationProvider annotations) { this.annotations = annotations; }

        @Override
        public void apply(org.apache.pdfbox.pdmodel.PDDocument document) throws java.io.IOException {
            float scale = 2f;
            for (int pageIndex = 0; pageIndex < document.getNumberOfPages(); pageIndex++) {
                java.util.List<com.pspdfkit.annotations.RedactionAnnotation> redactions = new java.util.ArrayList<>();
                for (com.pspdfkit.annotations.Annotation annotation : annotations.getAnnotations(pageIndex)) {
                    if (annotation instanceof com.pspdfkit.annotations.RedactionAnnotation) redactions.add((com.pspdfkit.annotations.RedactionAnnotation) annotation);
                }
                if (redactions.isEmpty()) continue;
                org.apache.pdfbox.pdmodel.PDPage page = document.getPage(pageIndex);
                org.apache.pdfbox.pdmodel.common.PDRectangle box = page.getMediaBox();
                // Each redacted page becomes one picture here, so none of its remaining text or
                // vector drawing stays as text or vectors, while the SDK removes only the content
                // under the marked areas and leaves the rest of the page as it was.
                java.awt.image.BufferedImage image = new org.apache.pdfbox.rendering.PDFRenderer(document)
                        .renderImage(pageIndex, scale, org.apache.pdfbox.rendering.ImageType.RGB);
                java.awt.Graphics2D graphics = image.createGraphics();
                for (com.pspdfkit.annotations.RedactionAnnotation redaction : redactions) {
                    graphics.setColor(new java.awt.Color(redaction.getFillColor() == 0 ? 0xff000000 : redaction.getFillColor(), true));
                    for (android.graphics.RectF rect : redaction.getRects()) {
                        float top = Math.max(rect.top, rect.bottom);
                        float bottom = Math.min(rect.top, rect.bottom);
                        graphics.fillRect(Math.round((Math.min(rect.left, rect.right) - box.getLowerLeftX()) * scale),
                                Math.round((box.getUpperRightY() - top) * scale),
                                Math.round(Math.abs(rect.right - rect.left) * scale), Math.round((top - bottom) * scale));
                    }
                }
                graphics.dispose();
                org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject picture =
                        org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory.createFromImage(document, image);
                page.setResources(new org.apache.pdfbox.pdmodel.PDResources());
                try (org.apache.pdfbox.pdmodel.PDPageContentStream content = new org.apache.pdfbox.pdmodel.PDPageContentStream(document, page,
                        org.apache.pdfbox.pdmodel.PDPageContentStream.AppendMode.OVERWRITE, true)) {
                    content.drawImage(picture, box.getLowerLeftX(), box.getLowerLeftY(), box.getWidth(), box.getHeight());
                }
            }
        }
    }

    /** Writes the task's document with its changes made into the stream on subscription; reports the pages done. */
    public static io.reactivex.rxjava3.core.Flowable<ProcessorProgress> processDocumentAsync(PdfProcessorTask task, java.io.OutputStream output) {
        // This emits a single progress item, with every page counted as done, only after the whole
        // document is saved, while the SDK's processor reports progress as it works through the
        // pages.
        return io.reactivex.rxjava3.core.Flowable.fromCallable(() -> {
            try (java.io.OutputStream stream = output;
                 org.apache.pdfbox.pdmodel.PDDocument document = org.apache.pdfbox.Loader.loadPDF(task.source)) {
                for (PageChange change : task.changes) change.apply(document);
                document.save(stream);
                return new ProcessorProgress(document.getNumberOfPages(), document.getNumberOfPages());
            }
        });
    }

    /**
     * Writes the document as it is in memory (unsaved annotations, form values and text edits with it) into the stream, or
     * only the given pages (indexes) when some are given; its file is left as it is.
     */
    public static void writeDocument(com.pspdfkit.document.PdfDocument document, java.util.List<Integer> pages, java.io.OutputStream output) throws java.io.IOException {
        ((com.pspdfkit.internal.model.InternalDocument) document).getNativeDocument().writeCopy(pages, output);
    }

    /** Writes the task's document with its changes made to the output file. */
    public static void processDocument(PdfProcessorTask task, java.io.File output) throws java.io.IOException {
        try (org.apache.pdfbox.pdmodel.PDDocument document = org.apache.pdfbox.Loader.loadPDF(task.source)) {
            for (PageChange change : task.changes) change.apply(document);
            document.save(output);
        }
    }

    /** Body of processing into a stream for a subscriber: the pages done go to the emitter, then its end or failure. */
    public static void b(PdfProcessorTask task, com.pspdfkit.document.DocumentSaveOptions saveOptions, java.io.OutputStream output, emitters.ProgressEmitter emitter) {
        process(task, document -> {
            try (java.io.OutputStream stream = output) {
                document.save(stream);
            }
        }, emitter);
    }

    /** Body of processing into a file for a subscriber: the pages done go to the emitter, then its end or failure. */
    public static void a(PdfProcessorTask task, com.pspdfkit.document.DocumentSaveOptions saveOptions, java.io.File output, emitters.ProgressEmitter emitter) {
        process(task, document -> document.save(output), emitter);
    }

    private static void process(PdfProcessorTask task, PageChange save, emitters.ProgressEmitter emitter) {
        try (org.apache.pdfbox.pdmodel.PDDocument document = org.apache.pdfbox.Loader.loadPDF(task.source)) {
            for (PageChange change : task.changes) change.apply(document);
            save.apply(document);
            emitter.onNext(new ProcessorProgress(document.getNumberOfPages(), document.getNumberOfPages()));
            emitter.onComplete();
        } catch (java.io.IOException | RuntimeException e) {
            emitter.onError(e);
        }
    }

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
