// Stand-in for the SDK's native document engine bridge: hands the work to PDFBox.
package com.pspdfkit.internal.jni;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.RectF;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.IntFunction;
import java.util.Map;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.apache.pdfbox.rendering.ImageType;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.apache.pdfbox.text.PDFTextStripper;

public final class NativeDocument {
    private final File file;
    private final PDDocument document;
    private final String uid;
    private final Map<String, String> metadata = new HashMap<>();
    /** The PDF annotations of each page that the annotation store stands for (read from the file or written to it). */
    private final Map<Integer, List<PDAnnotation>> writtenAnnotations = new HashMap<>();
    /** Each stored annotation's PDF annotation, and its properties as last read or written there. */
    private final Map<com.pspdfkit.annotations.Annotation, PDAnnotation> pdfAnnotations = new HashMap<>();
    private final Map<com.pspdfkit.annotations.Annotation, com.pspdfkit.internal.annotations.properties.AnnotationPropertyMap> writtenStates = new HashMap<>();
    private IntFunction<List<NativeAnnotation>> annotationSource;
    /** The text-showing operator (page, index in drawing order) that each new text block's text was written into. */
    private final Map<Object, List<Integer>> blockOperators = new HashMap<>();
    private boolean changed;

    private NativeDocument(File file, PDDocument document, String uid) {
        this.file = file;
        this.document = document;
        this.uid = uid;
        for (COSName key : document.getDocumentInformation().getCOSObject().keySet()) {
            String value = document.getDocumentInformation().getCOSObject().getString(key);
            if (value != null) metadata.put(key.getName(), value);
        }
    }

    PDDocument pdDocument() { return document; }

    /** The info dictionary's text entries as read at opening, kept up to date by the metadata writers. */
    public Map<String, String> getMetadata() { return metadata; }

    /** Opens the file (read into memory, so that saving may write over it); the uid is a digest of its bytes, so the same file gives the same uid. */
    public static NativeDocument open(File file, String password) throws IOException {
        byte[] bytes = java.nio.file.Files.readAllBytes(file.toPath());
        PDDocument document = password == null ? Loader.loadPDF(bytes) : Loader.loadPDF(bytes, password);
        return new NativeDocument(file, document, digest(file));
    }

    private static String digest(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) md.update(buffer, 0, n);
            StringBuilder hex = new StringBuilder();
            for (byte b : md.digest()) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
    }

    public File getFile() { return file; }

    public String getUid() { return uid; }

    /** A file stored in the document: its name, size in bytes (-1 when unknown) and description. */
    public static final class StoredFile {
        public final String name;
        public final long size;
        public final String description;
        private final org.apache.pdfbox.pdmodel.common.filespecification.PDEmbeddedFile file;

        StoredFile(String name, long size, String description, org.apache.pdfbox.pdmodel.common.filespecification.PDEmbeddedFile file) {
            this.name = name;
            this.size = size;
            this.description = description;
            this.file = file;
        }

        /** The stored file's bytes (none when the specification carries no file). */
        public byte[] readBytes() throws IOException { return file == null ? new byte[0] : file.toByteArray(); }

        byte[] readBytesUnchecked() {
            try {
                return readBytes();
            } catch (IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        }
    }

    /** The document's embedded files and, when asked, the files of its file attachment annotations. */
    public synchronized List<StoredFile> getEmbeddedFiles(boolean includeFileAnnotations) {
        List<StoredFile> files = new ArrayList<>();
        try {
            org.apache.pdfbox.pdmodel.PDDocumentNameDictionary names = document.getDocumentCatalog().getNames();
            org.apache.pdfbox.pdmodel.PDEmbeddedFilesNameTreeNode tree = names == null ? null : names.getEmbeddedFiles();
            if (tree != null) addFiles(tree, files);
            if (includeFileAnnotations) {
                for (PDPage page : document.getPages()) {
                    for (PDAnnotation annotation : page.getAnnotations()) {
                        if (annotation instanceof org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationFileAttachment) {
                            org.apache.pdfbox.pdmodel.common.filespecification.PDFileSpecification spec =
                                ((org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationFileAttachment) annotation).getFile();
                            if (spec instanceof org.apache.pdfbox.pdmodel.common.filespecification.PDComplexFileSpecification) {
                                files.add(storedFile((org.apache.pdfbox.pdmodel.common.filespecification.PDComplexFileSpecification) spec));
                            }
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return files;
    }

    private static void addFiles(org.apache.pdfbox.pdmodel.common.PDNameTreeNode<org.apache.pdfbox.pdmodel.common.filespecification.PDComplexFileSpecification> node, List<StoredFile> files) throws IOException {
        if (node.getNames() != null) {
            for (org.apache.pdfbox.pdmodel.common.filespecification.PDComplexFileSpecification spec : node.getNames().values()) {
                files.add(storedFile(spec));
            }
        }
        if (node.getKids() != null) {
            for (org.apache.pdfbox.pdmodel.common.PDNameTreeNode<org.apache.pdfbox.pdmodel.common.filespecification.PDComplexFileSpecification> kid : node.getKids()) addFiles(kid, files);
        }
    }

    private static StoredFile storedFile(org.apache.pdfbox.pdmodel.common.filespecification.PDComplexFileSpecification spec) {
        org.apache.pdfbox.pdmodel.common.filespecification.PDEmbeddedFile file = spec.getEmbeddedFile();
        long size = file == null ? -1 : file.getSize() > 0 ? file.getSize() : file.getLength();
        String name = spec.getFileUnicode() != null ? spec.getFileUnicode() : spec.getFilename();
        return new StoredFile(name, size, spec.getFileDescription(), file);
    }

    /** The file a file specification names or holds; null for none. */
    StoredFile storedFile(org.apache.pdfbox.pdmodel.common.filespecification.PDFileSpecification spec) {
        if (spec instanceof org.apache.pdfbox.pdmodel.common.filespecification.PDComplexFileSpecification) {
            return storedFile((org.apache.pdfbox.pdmodel.common.filespecification.PDComplexFileSpecification) spec);
        }
        return spec == null ? null : new StoredFile(spec.getFile(), -1, null, null);
    }

    /**
     * Where the player finds the media a file specification names: a URL as it is, a file stored in the document
     * written out to a temporary file, else the named file beside the document; null for none.
     */
    android.net.Uri mediaUri(org.apache.pdfbox.cos.COSBase spec) throws IOException {
        org.apache.pdfbox.pdmodel.common.filespecification.PDFileSpecification fileSpec =
            org.apache.pdfbox.pdmodel.common.filespecification.PDFileSpecification.createFS(spec);
        StoredFile stored = storedFile(fileSpec);
        if (stored == null || stored.name == null) return null;
        if (fileSpec instanceof org.apache.pdfbox.pdmodel.common.filespecification.PDComplexFileSpecification
                && "URL".equals(((org.apache.pdfbox.pdmodel.common.filespecification.PDComplexFileSpecification) fileSpec).getCOSObject().getNameAsString(COSName.FS))) {
            return android.net.Uri.parse(stored.name);
        }
        if (stored.file == null) return android.net.Uri.fromFile(new File(file.getParentFile(), stored.name));
        File media = new File(System.getProperty("java.io.tmpdir"), uid + "-" + new File(stored.name).getName());
        java.nio.file.Files.write(media.toPath(), stored.readBytes());
        return android.net.Uri.fromFile(media);
    }

    /** The label the file's page labels give the page, or null when it has none. */
    public synchronized String getPageLabel(int pageIndex) {
        try {
            org.apache.pdfbox.pdmodel.common.PDPageLabels labels = document.getDocumentCatalog().getPageLabels();
            return labels == null ? null : labels.getLabelsByPageIndices()[pageIndex];
        } catch (IOException e) {
            return null;
        }
    }

    public synchronized int getPageCount() { return document.getNumberOfPages(); }

    /**
     * The page's annotations as written in the file, of the kinds the SDK has classes for: links with their URI or
     * go-to-page action (null for others), markup, stamps, files, sounds and media (see NativeAnnotation); widgets
     * stay with the form. Each is tied to its PDF annotation, which is written back as it was while it is unchanged.
     */
    public synchronized List<com.pspdfkit.annotations.Annotation> readAnnotations(int pageIndex) throws IOException {
        List<com.pspdfkit.annotations.Annotation> annotations = new ArrayList<>();
        List<PDAnnotation> owned = writtenAnnotations.computeIfAbsent(pageIndex, page -> new ArrayList<>());
        for (PDAnnotation annotation : document.getPage(pageIndex).getAnnotations()) {
            com.pspdfkit.annotations.Annotation stored;
            if (annotation instanceof org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink) {
                org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink link = (org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink) annotation;
                PDRectangle box = link.getRectangle();
                if (box == null) continue;
                stored = new com.pspdfkit.annotations.LinkAnnotation(pageIndex,
                    new RectF(box.getLowerLeftX(), box.getUpperRightY(), box.getUpperRightX(), box.getLowerLeftY()), linkAction(link));
            } else {
                stored = NativeAnnotation.fromPdfAnnotation(this, pageIndex, annotation);
                if (stored == null) continue;
            }
            owned.add(annotation);
            pdfAnnotations.put(stored, annotation);
            writtenStates.put(stored, new com.pspdfkit.internal.annotations.properties.AnnotationPropertyMap(stored.getInternal().getProperties()));
            annotations.add(stored);
        }
        return annotations;
    }

    private com.pspdfkit.annotations.actions.Action linkAction(org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink link) throws IOException {
        org.apache.pdfbox.pdmodel.interactive.action.PDAction action = link.getAction();
        if (action instanceof org.apache.pdfbox.pdmodel.interactive.action.PDActionURI) {
            return new com.pspdfkit.annotations.actions.UriAction(((org.apache.pdfbox.pdmodel.interactive.action.PDActionURI) action).getURI());
        }
        org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDDestination destination =
            action instanceof org.apache.pdfbox.pdmodel.interactive.action.PDActionGoTo
                ? ((org.apache.pdfbox.pdmodel.interactive.action.PDActionGoTo) action).getDestination()
                : action == null ? link.getDestination() : null;
        if (destination instanceof org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDNamedDestination) {
            destination = document.getDocumentCatalog().findNamedDestinationPage(
                (org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDNamedDestination) destination);
        }
        if (destination instanceof org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageDestination) {
            int page = ((org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageDestination) destination).retrievePageNumber();
            if (page >= 0) return new com.pspdfkit.annotations.actions.GoToAction(page);
        }
        return null;
    }

    /** The file's outline as an outline element flatbuffer whose root holds the top-level items; null when it has none. */
    public synchronized byte[] getOutline() {
        org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDDocumentOutline outline =
            document.getDocumentCatalog().getDocumentOutline();
        if (outline == null) return null;
        com.pspdfkit.internal.vendor.flatbuffers.FlatBufferBuilder builder = new com.pspdfkit.internal.vendor.flatbuffers.FlatBufferBuilder();
        int root = com.pspdfkit.internal.fbs.FbOutlineElement.createOutlineElement(builder, 0, true, null, false, false, 0,
            outlineItems(builder, outline.children()));
        builder.finish(root);
        return builder.sizedByteArray();
    }

    private int[] outlineItems(com.pspdfkit.internal.vendor.flatbuffers.FlatBufferBuilder builder,
                               Iterable<org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem> items) {
        List<Integer> offsets = new ArrayList<>();
        for (org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem item : items) {
            int[] children = outlineItems(builder, item.children());
            int title = item.getTitle() == null ? 0 : builder.createString(item.getTitle());
            int action = 0;
            try {
                PDPage page = item.findDestinationPage(document);
                int pageIndex = page == null ? -1 : document.getPages().indexOf(page);
                if (pageIndex >= 0) action = com.pspdfkit.internal.fbs.FbOutlineElement.Action.createGoToAction(builder, pageIndex);
            } catch (IOException e) {
                // An item whose destination cannot be read has no action.
            }
            float[] rgb = item.getTextColor().getComponents();
            Integer argb = rgb.length == 3 ? android.graphics.Color.argb(255, Math.round(rgb[0] * 255), Math.round(rgb[1] * 255), Math.round(rgb[2] * 255)) : null;
            offsets.add(com.pspdfkit.internal.fbs.FbOutlineElement.createOutlineElement(builder, title, item.isNodeOpen(), argb,
                item.isBold(), item.isItalic(), action, children));
        }
        return offsets.stream().mapToInt(Integer::intValue).toArray();
    }

    /** The reading direction the file's viewer preferences give: right to left binds on the right edge. */
    public synchronized com.pspdfkit.document.PageBinding getPageBinding() {
        org.apache.pdfbox.pdmodel.interactive.viewerpreferences.PDViewerPreferences preferences =
            document.getDocumentCatalog().getViewerPreferences();
        if (preferences == null || preferences.getReadingDirection() == null) return com.pspdfkit.document.PageBinding.UNKNOWN;
        return "R2L".equals(preferences.getReadingDirection())
            ? com.pspdfkit.document.PageBinding.RIGHT_EDGE : com.pspdfkit.document.PageBinding.LEFT_EDGE;
    }

    /** Page size in PDF points as shown: the crop box, width and height swapped for quarter turns. */
    public synchronized float[] getPageSize(int pageIndex) {
        PDPage page = document.getPage(pageIndex);
        PDRectangle box = page.getCropBox();
        boolean turned = page.getRotation() % 180 != 0;
        return turned ? new float[] {box.getHeight(), box.getWidth()} : new float[] {box.getWidth(), box.getHeight()};
    }

    public synchronized String getPageText(int pageIndex) throws IOException {
        PDFTextStripper stripper = new PDFTextStripper();
        stripper.setSortByPosition(true); // lines read along their glyphs, also where they run sideways on the page as shown
        stripper.setStartPage(pageIndex + 1);
        stripper.setEndPage(pageIndex + 1);
        return stripper.getText(document);
    }

    /** What the document's security settings allow: annotate, fill forms, extract, print. */
    public synchronized boolean[] getPermissions() {
        AccessPermission p = document.getCurrentAccessPermission();
        return new boolean[] {p.canModifyAnnotations(), p.canFillInForm(), p.canExtractContent(), p.canPrint()};
    }

    /** The store whose annotations each page carries into the file and its renderings. */
    public synchronized void setAnnotationSource(IntFunction<List<NativeAnnotation>> source) { annotationSource = source; }

    /**
     * Replaces the annotations that the store stood for on the page by the store's current ones: each one unchanged
     * since it was last read or written stays as it is, the others are written (removed ones with their pop-ups go).
     */
    private void writeAnnotations(int pageIndex) throws IOException {
        if (annotationSource == null) return;
        PDPage page = document.getPage(pageIndex);
        List<PDAnnotation> onPage = page.getAnnotations();
        List<PDAnnotation> previous = writtenAnnotations.remove(pageIndex);
        List<PDAnnotation> added = new ArrayList<>();
        for (NativeAnnotation nativeAnnotation : annotationSource.apply(pageIndex)) {
            com.pspdfkit.annotations.Annotation annotation = nativeAnnotation.getAnnotation();
            com.pspdfkit.internal.annotations.properties.AnnotationPropertyMap properties = annotation.getInternal().getProperties();
            PDAnnotation written = pdfAnnotations.get(annotation);
            if (written == null || !properties.equals(writtenStates.get(annotation))) {
                written = nativeAnnotation.toPdfAnnotation(document, written);
                if (written == null) continue;
                pdfAnnotations.put(annotation, written);
                writtenStates.put(annotation, new com.pspdfkit.internal.annotations.properties.AnnotationPropertyMap(properties));
            }
            added.add(written);
        }
        if (previous != null) {
            for (PDAnnotation old : previous) {
                onPage.remove(old);
                if (!added.contains(old) && old instanceof org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationMarkup
                        && ((org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationMarkup) old).getPopup() != null) {
                    onPage.remove(((org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationMarkup) old).getPopup());
                }
            }
        }
        onPage.addAll(added);
        page.setAnnotations(onPage);
        writtenAnnotations.put(pageIndex, added);
    }

    /** Whether form values, page text or the page binding were changed since opening or the last save. */
    public synchronized boolean hasUnsavedChanges() { return changed; }

    /** Writes the store's annotations into every page, then the whole document over its file. */
    public synchronized void save() throws IOException {
        for (int page = 0; page < document.getNumberOfPages(); page++) writeAnnotations(page);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        document.save(out, org.apache.pdfbox.pdfwriter.compress.CompressParameters.NO_COMPRESSION);
        java.nio.file.Files.write(file.toPath(), out.toByteArray());
        changed = false;
    }

    /**
     * Writes the store's annotations into every page, then a copy of the document as it is in memory (form values and text
     * edits with it), or of only the given pages (indexes) when some are given, into the stream; the file is left as it is.
     */
    public synchronized void writeCopy(List<Integer> pages, java.io.OutputStream output) throws IOException {
        for (int page = 0; page < document.getNumberOfPages(); page++) writeAnnotations(page);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        document.save(out, org.apache.pdfbox.pdfwriter.compress.CompressParameters.NO_COMPRESSION);
        if (pages == null) {
            out.writeTo(output);
            return;
        }
        try (PDDocument copy = Loader.loadPDF(out.toByteArray())) {
            for (int pageIndex = copy.getNumberOfPages() - 1; pageIndex >= 0; pageIndex--) {
                if (!pages.contains(pageIndex)) copy.removePage(pageIndex);
            }
            copy.save(output);
        }
    }

    /** Sets the reading direction of the viewer preferences: binding on the right edge reads right to left. */
    public synchronized void setPageBinding(com.pspdfkit.document.PageBinding binding) {
        org.apache.pdfbox.pdmodel.PDDocumentCatalog catalog = document.getDocumentCatalog();
        org.apache.pdfbox.pdmodel.interactive.viewerpreferences.PDViewerPreferences preferences = catalog.getViewerPreferences();
        if (preferences == null) {
            preferences = new org.apache.pdfbox.pdmodel.interactive.viewerpreferences.PDViewerPreferences(new org.apache.pdfbox.cos.COSDictionary());
            catalog.setViewerPreferences(preferences);
        }
        preferences.setReadingDirection(binding == com.pspdfkit.document.PageBinding.RIGHT_EDGE
            ? org.apache.pdfbox.pdmodel.interactive.viewerpreferences.PDViewerPreferences.READING_DIRECTION.R2L
            : org.apache.pdfbox.pdmodel.interactive.viewerpreferences.PDViewerPreferences.READING_DIRECTION.L2R);
        changed = true;
    }

    /**
     * Renders the page, with the store's annotations, scaled to the bitmap's size into the bitmap; the store's ink and
     * stamps are left out, as the page view draws those itself.
     */
    public synchronized void renderPage(int pageIndex, Bitmap bitmap) throws IOException {
        writeAnnotations(pageIndex);
        float[] size = getPageSize(pageIndex);
        float scale = Math.min(bitmap.getWidth() / size[0], bitmap.getHeight() / size[1]);
        List<PDAnnotation> stored = writtenAnnotations.get(pageIndex);
        PDFRenderer renderer = new PDFRenderer(document);
        renderer.setAnnotationsFilter(annotation -> stored == null || !stored.contains(annotation)
            || !(annotation instanceof org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationInk
                || annotation instanceof org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationRubberStamp));
        BufferedImage image = renderer.renderImage(pageIndex, scale, ImageType.RGB);
        int w = Math.min(image.getWidth(), bitmap.getWidth());
        int h = Math.min(image.getHeight(), bitmap.getHeight());
        int[] pixels = image.getRGB(0, 0, w, h, null, 0, w);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    /**
     * The page's text blocks as the content editor finds them: runs of text lines whose gap is under a
     * line's height, each with its box in PDF coordinates (top above bottom); lines joined by newlines. A line that runs
     * sideways on the page as shown is a block of its own.
     */
    public synchronized List<Map.Entry<String, RectF>> getTextBlocks(int pageIndex) throws IOException {
        float pageHeight = getPageSize(pageIndex)[1];
        List<Map.Entry<String, RectF>> lines = new ArrayList<>();
        List<Boolean> upright = new ArrayList<>();
        PDFTextStripper stripper = new PDFTextStripper() {
            @Override
            protected void writeString(String text, List<org.apache.pdfbox.text.TextPosition> positions) {
                if (text.isBlank() || positions.isEmpty()) return;
                org.apache.pdfbox.text.TextPosition first = positions.get(0);
                RectF glyph = glyphBox(first, pageHeight);
                glyph.union(glyphBox(positions.get(positions.size() - 1), pageHeight));
                lines.add(Map.entry(text, new RectF(glyph.left, glyph.bottom, glyph.right, glyph.top)));
                upright.add(first.getDir() == first.getRotation());
            }
        };
        stripper.setSortByPosition(true);
        stripper.setStartPage(pageIndex + 1);
        stripper.setEndPage(pageIndex + 1);
        stripper.getText(document);
        List<Map.Entry<String, RectF>> blocks = new ArrayList<>();
        StringBuilder text = null;
        RectF box = null;
        for (int i = 0; i < lines.size(); i++) {
            Map.Entry<String, RectF> line = lines.get(i);
            RectF r = line.getValue();
            if (box != null && upright.get(i) && upright.get(i - 1) && box.bottom - r.top < 2 * (r.top - r.bottom)) {
                text.append('\n').append(line.getKey());
                box.set(Math.min(box.left, r.left), box.top, Math.max(box.right, r.right), r.bottom);
                continue;
            }
            if (box != null) blocks.add(Map.entry(text.toString(), box));
            text = new StringBuilder(line.getKey());
            box = new RectF(r);
        }
        if (box != null) blocks.add(Map.entry(text.toString(), box));
        return blocks;
    }

    /** The boxes of the page's form field widgets, in PDF coordinates (top above bottom). */
    public synchronized List<RectF> getFormWidgetRects(int pageIndex) throws IOException {
        List<RectF> rects = new ArrayList<>();
        for (PDAnnotation annotation : document.getPage(pageIndex).getAnnotations()) {
            if (!(annotation instanceof org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationWidget)) continue;
            PDRectangle r = annotation.getRectangle();
            rects.add(new RectF(r.getLowerLeftX(), r.getUpperRightY(), r.getUpperRightX(), r.getLowerLeftY()));
        }
        return rects;
    }

    /** The fully qualified names of the form's fields, in the form's order; none without a form. */
    public synchronized List<String> getFormFieldNames() {
        List<String> names = new ArrayList<>();
        org.apache.pdfbox.pdmodel.interactive.form.PDAcroForm form = document.getDocumentCatalog().getAcroForm();
        if (form != null) {
            for (org.apache.pdfbox.pdmodel.interactive.form.PDField field : form.getFieldTree()) {
                if (field instanceof org.apache.pdfbox.pdmodel.interactive.form.PDTerminalField) names.add(field.getFullyQualifiedName());
            }
        }
        return names;
    }

    /** The field's value as text, or null when there is no such field. */
    public synchronized String getFormFieldValue(String name) {
        org.apache.pdfbox.pdmodel.interactive.form.PDAcroForm form = document.getDocumentCatalog().getAcroForm();
        org.apache.pdfbox.pdmodel.interactive.form.PDField field = form == null ? null : form.getField(name);
        return field == null ? null : field.getValueAsString();
    }

    /** The page's form field widgets, each showing its field's element (text, check box, or a plain element for other kinds). */
    public synchronized List<com.pspdfkit.annotations.WidgetAnnotation> readFormWidgets(int pageIndex) throws IOException {
        List<com.pspdfkit.annotations.WidgetAnnotation> widgets = new ArrayList<>();
        org.apache.pdfbox.pdmodel.interactive.form.PDAcroForm form = document.getDocumentCatalog().getAcroForm();
        if (form == null) return widgets;
        Map<org.apache.pdfbox.cos.COSDictionary, org.apache.pdfbox.pdmodel.interactive.form.PDTerminalField> fields = new HashMap<>();
        for (org.apache.pdfbox.pdmodel.interactive.form.PDField field : form.getFieldTree()) {
            if (!(field instanceof org.apache.pdfbox.pdmodel.interactive.form.PDTerminalField)) continue;
            org.apache.pdfbox.pdmodel.interactive.form.PDTerminalField terminal = (org.apache.pdfbox.pdmodel.interactive.form.PDTerminalField) field;
            for (org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationWidget widget : terminal.getWidgets()) fields.put(widget.getCOSObject(), terminal);
        }
        for (PDAnnotation annotation : document.getPage(pageIndex).getAnnotations()) {
            org.apache.pdfbox.pdmodel.interactive.form.PDTerminalField field = fields.get(annotation.getCOSObject());
            PDRectangle r = annotation.getRectangle();
            if (field == null || r == null) continue;
            com.pspdfkit.forms.FormField formField = new com.pspdfkit.forms.FormField(field.getFullyQualifiedName(), this);
            widgets.add(new com.pspdfkit.annotations.WidgetAnnotation(pageIndex, new RectF(r.getLowerLeftX(), r.getUpperRightY(), r.getUpperRightX(), r.getLowerLeftY()), null,
                widget -> field instanceof org.apache.pdfbox.pdmodel.interactive.form.PDTextField ? new com.pspdfkit.forms.TextFormElement(formField, widget)
                    : field instanceof org.apache.pdfbox.pdmodel.interactive.form.PDCheckBox
                        ? new com.pspdfkit.forms.CheckBoxFormElement(formField, widget, ((org.apache.pdfbox.pdmodel.interactive.form.PDCheckBox) field).getOnValue())
                    : new com.pspdfkit.forms.FormElement(formField, widget)));
        }
        return widgets;
    }

    /** Sets the field's value as filling the form does (a check box's: its on value or Off), with its widgets' appearance. */
    public synchronized void setFormFieldValue(String name, String value) throws IOException {
        org.apache.pdfbox.pdmodel.interactive.form.PDAcroForm form = document.getDocumentCatalog().getAcroForm();
        org.apache.pdfbox.pdmodel.interactive.form.PDField field = form == null ? null : form.getField(name);
        if (field != null) field.setValue(value);
        changed = true;
    }

    /** The fields' values as form data to submit (PDFBox's FDF, or XFDF). */
    public synchronized byte[] exportFormFields(List<String> names, boolean xfdf) throws IOException {
        List<org.apache.pdfbox.pdmodel.fdf.FDFField> fields = new ArrayList<>();
        for (String name : names) {
            org.apache.pdfbox.pdmodel.fdf.FDFField field = new org.apache.pdfbox.pdmodel.fdf.FDFField();
            field.setPartialFieldName(name);
            field.setValue(getFormFieldValue(name));
            fields.add(field);
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try (org.apache.pdfbox.pdmodel.fdf.FDFDocument fdf = new org.apache.pdfbox.pdmodel.fdf.FDFDocument()) {
            fdf.getCatalog().getFDF().setFields(fields);
            if (xfdf) fdf.saveXFDF(new java.io.OutputStreamWriter(out, java.nio.charset.StandardCharsets.UTF_8));
            else fdf.save(out);
        }
        return out.toByteArray();
    }

    /** Resets the field as a reset-form action does: its value becomes its default value (none if it has none). */
    public synchronized void resetFormField(String name) {
        org.apache.pdfbox.pdmodel.interactive.form.PDAcroForm form = document.getDocumentCatalog().getAcroForm();
        org.apache.pdfbox.pdmodel.interactive.form.PDField field = form == null ? null : form.getField(name);
        if (field == null) return;
        org.apache.pdfbox.cos.COSBase defaultValue = field.getCOSObject().getDictionaryObject(COSName.DV);
        if (defaultValue == null) field.getCOSObject().removeItem(COSName.V);
        else field.getCOSObject().setItem(COSName.V, defaultValue);
        changed = true;
    }

    /**
     * A glyph's box in PDF coordinates as the page is shown, bottom first (top under bottom, as RectF sorts): its font's descent
     * to ascent at its size about its baseline, turned about its origin as its text runs on the page as shown; a font without
     * a descriptor (a Type 3 font) takes the stripper's height above it.
     */
    private static RectF glyphBox(org.apache.pdfbox.text.TextPosition p, float pageHeight) {
        org.apache.pdfbox.pdmodel.font.PDFontDescriptor font = p.getFont().getFontDescriptor();
        float baseline = pageHeight - p.getY(), size = p.getYScale() / 1000;
        float bottom = font == null ? baseline : baseline + font.getDescent() * size, top = font == null ? baseline + p.getHeightDir() : baseline + font.getAscent() * size;
        java.awt.geom.Rectangle2D box = java.awt.geom.AffineTransform.getQuadrantRotateInstance(Math.round(p.getDir() - p.getRotation()) / 90, p.getX(), baseline)
            .createTransformedShape(new java.awt.geom.Rectangle2D.Float(p.getX(), bottom, p.getWidthDirAdj(), top - bottom)).getBounds2D();
        return new RectF((float) box.getMinX(), (float) box.getMinY(), (float) box.getMaxX(), (float) box.getMaxY());
    }

    /** The boxes (PDF coordinates, top above bottom) of the page's glyphs that meet the rect. */
    public synchronized List<RectF> getTextRects(int pageIndex, RectF pdfRect) throws IOException {
        float pageHeight = getPageSize(pageIndex)[1];
        RectF area = new RectF(pdfRect);
        area.sort();
        List<RectF> result = new ArrayList<>();
        PDFTextStripper stripper = new PDFTextStripper() {
            @Override
            protected void writeString(String text, List<org.apache.pdfbox.text.TextPosition> positions) {
                for (org.apache.pdfbox.text.TextPosition p : positions) {
                    RectF glyph = glyphBox(p, pageHeight);
                    if (RectF.intersects(glyph, area)) result.add(new RectF(glyph.left, glyph.bottom, glyph.right, glyph.top));
                }
            }
        };
        stripper.setStartPage(pageIndex + 1);
        stripper.setEndPage(pageIndex + 1);
        stripper.getText(document);
        return result;
    }

    /** The box (PDF coordinates, top above bottom) of the page's word under the point, half a point inside its glyphs; null where no word is. */
    public synchronized RectF getWordRect(int pageIndex, float x, float y) throws IOException {
        float pageHeight = getPageSize(pageIndex)[1];
        RectF[] word = {null};
        PDFTextStripper stripper = new PDFTextStripper() {
            // The stripper writes a line in runs split where it sees gaps; a run's space characters split it into words.
            @Override
            protected void writeString(String text, List<org.apache.pdfbox.text.TextPosition> positions) {
                RectF box = null;
                for (int i = 0; i <= positions.size(); i++) {
                    org.apache.pdfbox.text.TextPosition p = i < positions.size() ? positions.get(i) : null;
                    if (p == null || p.getUnicode().isBlank()) {
                        if (word[0] == null && box != null && box.contains(x, y)) {
                            box.inset(0.5f, 0.5f);
                            word[0] = new RectF(box.left, box.bottom, box.right, box.top);
                        }
                        box = null;
                        continue;
                    }
                    RectF glyph = glyphBox(p, pageHeight);
                    if (box == null) box = glyph;
                    else box.union(glyph);
                }
            }
        };
        stripper.setStartPage(pageIndex + 1);
        stripper.setEndPage(pageIndex + 1);
        stripper.getText(document);
        return word[0];
    }

    /** The page, or null past the last page. */
    /** The page's text whose glyphs meet the rect (PDF coordinates), in reading order. */
    public synchronized String getTextInRect(int pageIndex, RectF pdfRect) throws IOException {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, RectF> glyph : getGlyphs(pageIndex, pdfRect)) text.append(glyph.getKey());
        return text.toString().trim();
    }

    /** The page's glyphs that meet the rect (PDF coordinates), in reading order: each one's text and box (top above bottom). */
    public synchronized List<Map.Entry<String, RectF>> getGlyphs(int pageIndex, RectF pdfRect) throws IOException {
        float pageHeight = getPageSize(pageIndex)[1];
        RectF area = new RectF(pdfRect);
        area.sort();
        List<Map.Entry<String, RectF>> result = new ArrayList<>();
        PDFTextStripper stripper = new PDFTextStripper() {
            @Override
            protected void writeString(String text, List<org.apache.pdfbox.text.TextPosition> positions) {
                for (org.apache.pdfbox.text.TextPosition p : positions) {
                    RectF glyph = glyphBox(p, pageHeight);
                    if (RectF.intersects(glyph, area)) result.add(Map.entry(p.getUnicode(), new RectF(glyph.left, glyph.bottom, glyph.right, glyph.top)));
                }
            }
        };
        stripper.setStartPage(pageIndex + 1);
        stripper.setEndPage(pageIndex + 1);
        stripper.getText(document);
        return result;
    }

    public synchronized NativePage getPage(int pageIndex) {
        return pageIndex >= 0 && pageIndex < document.getNumberOfPages() ? new NativePage(document.getPage(pageIndex)) : null;
    }

    public synchronized void close() throws IOException { document.close(); }

    /**
     * The annotations whose box, widened by the options' minimum touch size, meets the rect (PDF
     * coordinates), topmost first: the given list is in drawing order, bottom first.
     */
    public ArrayList<NativeAnnotation> filterAndSortAnnotationsAtPdfRect(ArrayList<NativeAnnotation> annotations,
            RectF rect, NativeAnnotationHitDetectionOptions options) {
        RectF area = new RectF(rect);
        area.sort();
        ArrayList<NativeAnnotation> hits = new ArrayList<>();
        for (int i = annotations.size() - 1; i >= 0; i--) {
            RectF box = annotations.get(i).getBoundingBox();
            box.sort();
            box.inset(-options.minimumTouchSize / 2, -options.minimumTouchSize / 2);
            if (RectF.intersects(box, area)) hits.add(annotations.get(i));
        }
        return hits;
    }

    /**
     * Writes a content edit into the page: each changed line of the old text is replaced by the new text's line where the
     * page's text-showing operators show it, in one operator or over several in a row (the first takes the new line, the
     * others keep what they show past the old one); new lines past the old ones join the last, old lines past the new ones
     * are emptied; an emptied line takes new text in the operator that it was emptied in, a new block's in a new text object in its
     * frame. Of a line the page shows more than
     * once, the one whose first operator starts in the block's frame (PDF coordinates as the text blocks give them) is edited.
     * A changed line that no operator shows there, or not in a font with the new glyphs, fails the edit (IOException) and the
     * page is left as it was. A new block's later edits go to its own text object, other blocks' not.
     */
    public synchronized void replacePageText(int pageIndex, Object block, String oldText, String newText, RectF frame) throws IOException {
        PDPage page = document.getPage(pageIndex);
        List<Object> tokens = new org.apache.pdfbox.pdfparser.PDFStreamParser(page).parse();
        // Where each text-showing operator of the page's own content starts drawing, in drawing order, measured as the text
        // blocks are (from the crop box, as the page is shown).
        List<PointF> origins = new ArrayList<>();
        PDRectangle crop = page.getCropBox();
        float pageHeight = getPageSize(pageIndex)[1];
        PDFTextStripper stripper = new PDFTextStripper() {
            @Override
            protected void processOperator(org.apache.pdfbox.contentstream.operator.Operator operator, List<org.apache.pdfbox.cos.COSBase> operands) throws IOException {
                if (getLevel() == 0 && (operator.getName().equals("Tj") || operator.getName().equals("TJ"))) {
                    org.apache.pdfbox.util.Matrix at = (getTextMatrix() == null ? new org.apache.pdfbox.util.Matrix() : getTextMatrix().multiply(getGraphicsState().getCurrentTransformationMatrix()))
                        .multiply(org.apache.pdfbox.util.Matrix.getTranslateInstance(-crop.getLowerLeftX(), -crop.getLowerLeftY()));
                    org.apache.pdfbox.text.TextPosition p = new org.apache.pdfbox.text.TextPosition(page.getRotation(), crop.getWidth(), crop.getHeight(), at, 0, 0, 0, 0, 0, "", new int[0], null, 0, 0);
                    origins.add(new PointF(p.getX(), pageHeight - p.getY()));
                }
                super.processOperator(operator, operands);
            }
        };
        stripper.setStartPage(pageIndex + 1);
        stripper.setEndPage(pageIndex + 1);
        stripper.getText(document);
        RectF area = new RectF(frame);
        area.sort();
        area.inset(-1, -1);
        String[] oldLines = oldText.split("\n", -1), given = newText.split("\n", -1);
        String[] newLines = new String[oldLines.length];
        for (int i = 0; i < oldLines.length; i++) {
            newLines[i] = i >= given.length ? "" : i < oldLines.length - 1 ? given[i] : String.join(" ", java.util.Arrays.copyOfRange(given, i, given.length));
        }
        // The text-showing operators in drawing order (token index, font, origin), and where the text of each starts in all they show.
        List<Integer> shows = new ArrayList<>(), starts = new ArrayList<>();
        List<PointF> places = new ArrayList<>();
        int n = 0;
        List<org.apache.pdfbox.pdmodel.font.PDFont> fonts = new ArrayList<>();
        StringBuilder shown = new StringBuilder();
        org.apache.pdfbox.pdmodel.font.PDFont font = null;
        for (int t = 1; t < tokens.size(); t++) {
            if (!(tokens.get(t) instanceof org.apache.pdfbox.contentstream.operator.Operator)) continue;
            String operator = ((org.apache.pdfbox.contentstream.operator.Operator) tokens.get(t)).getName();
            if (operator.equals("Tf") && t >= 2 && tokens.get(t - 2) instanceof COSName) font = page.getResources().getFont((COSName) tokens.get(t - 2));
            if (!(operator.equals("Tj") || operator.equals("TJ"))) continue;
            PointF origin = origins.get(n++);
            if (font == null) continue;
            shows.add(t);
            places.add(origin);
            fonts.add(font);
            starts.add(shown.length());
            shown.append(decode(font, tokens.get(t - 1)));
        }
        starts.add(shown.length());
        boolean[] edited = new boolean[shows.size()];
        boolean any = false;
        for (int i = 0; i < oldLines.length; i++) {
            if (oldLines[i].equals(newLines[i])) continue;
            boolean done = false;
            // Each operator that starts the old line, or for an emptied line each that shows nothing (the new text takes its place).
            for (int first = 0; first < shows.size() && !done; first++) {
                int at = oldLines[i].isEmpty() ? starts.get(first) : shown.indexOf(oldLines[i], starts.get(first));
                if (at < 0 || (oldLines[i].isEmpty() ? starts.get(first + 1) > at : at >= starts.get(first + 1))) continue;
                int end = at + oldLines[i].length(), last = first;
                while (starts.get(last + 1) < end) last++;
                boolean taken = false;
                for (int j = first; j <= last; j++) taken |= edited[j];
                List<Integer> owned = blockOperators.get(block), operator = List.of(pageIndex, first);
                if (owned != null ? !owned.equals(operator) : blockOperators.containsValue(operator)) continue; // another block's text object
                if (taken || !area.contains(places.get(first).x, places.get(first).y)) continue; // an operator that took another line, or one outside the block
                org.apache.pdfbox.cos.COSString[] replaced = new org.apache.pdfbox.cos.COSString[last - first + 1];
                try {
                    for (int j = first; j <= last; j++) {
                        String text = shown.substring(starts.get(j), starts.get(j + 1));
                        replaced[j - first] = new org.apache.pdfbox.cos.COSString(fonts.get(j).encode(
                            (j == first ? text.substring(0, at - starts.get(j)) + newLines[i] : "") + (j == last ? text.substring(end - starts.get(j)) : "")));
                    }
                } catch (IllegalArgumentException e) {
                    continue; // a glyph the (subset) font lacks: the operators are left as they are
                }
                for (int j = first; j <= last; j++) {
                    edited[j] = true;
                    int t = shows.get(j);
                    if (((org.apache.pdfbox.contentstream.operator.Operator) tokens.get(t)).getName().equals("Tj")) {
                        tokens.set(t - 1, replaced[j - first]);
                    } else {
                        org.apache.pdfbox.cos.COSArray array = new org.apache.pdfbox.cos.COSArray();
                        array.add(replaced[j - first]);
                        tokens.set(t - 1, array);
                    }
                }
                done = any = true;
            }
            if (!done && oldText.isEmpty()) {
                // A new block: its text is a new text object, the baseline a font size under the frame's top, upright as the page is shown.
                float size = Math.abs(frame.height()) / 1.2f;
                int r = page.getRotation();
                org.apache.pdfbox.pdmodel.font.PDType1Font helvetica = new org.apache.pdfbox.pdmodel.font.PDType1Font(org.apache.pdfbox.pdmodel.font.Standard14Fonts.FontName.HELVETICA);
                try {
                    helvetica.encode(newLines[i]);
                } catch (IllegalArgumentException e) {
                    throw new IOException("Helvetica has no glyphs for \"" + newLines[i] + "\"", e); // the page is left as it was
                }
                try (org.apache.pdfbox.pdmodel.PDPageContentStream content = new org.apache.pdfbox.pdmodel.PDPageContentStream(document, page,
                        org.apache.pdfbox.pdmodel.PDPageContentStream.AppendMode.APPEND, true, true)) {
                    content.beginText();
                    content.setFont(helvetica, size);
                    content.setTextMatrix(org.apache.pdfbox.util.Matrix.getTranslateInstance(Math.min(frame.left, frame.right), Math.max(frame.top, frame.bottom) - size)
                        .multiply(org.apache.pdfbox.util.Matrix.getRotateInstance(Math.toRadians(r), crop.getLowerLeftX() + (r == 90 || r == 180 ? crop.getWidth() : 0),
                            crop.getLowerLeftY() + (r >= 180 ? crop.getHeight() : 0))));
                    content.showText(newLines[i]);
                    content.endText();
                }
                blockOperators.put(block, List.of(pageIndex, shows.size()));
                changed = true;
                return;
            }
            if (!done) throw new IOException("The page shows no \"" + oldLines[i] + "\" that can be edited to \"" + newLines[i] + "\"");
        }
        if (!any) return;
        org.apache.pdfbox.pdmodel.common.PDStream stream = new org.apache.pdfbox.pdmodel.common.PDStream(document);
        try (java.io.OutputStream out = stream.createOutputStream(COSName.FLATE_DECODE)) {
            new org.apache.pdfbox.pdfwriter.ContentStreamWriter(out).writeTokens(tokens);
        }
        page.setContents(stream);
        changed = true;
    }

    /** The text a Tj string or TJ array operand shows in the font. */
    private static String decode(org.apache.pdfbox.pdmodel.font.PDFont font, Object operand) throws IOException {
        StringBuilder text = new StringBuilder();
        Iterable<?> parts = operand instanceof org.apache.pdfbox.cos.COSArray ? (org.apache.pdfbox.cos.COSArray) operand : List.of(operand);
        for (Object part : parts) {
            if (!(part instanceof org.apache.pdfbox.cos.COSString)) continue;
            InputStream in = new java.io.ByteArrayInputStream(((org.apache.pdfbox.cos.COSString) part).getBytes());
            while (in.available() > 0) {
                String unicode = font.toUnicode(font.readCode(in));
                if (unicode != null) text.append(unicode);
            }
        }
        return text.toString();
    }
}
