// Stand-in for the SDK's internal document hub: a PdfDocument over the native engine bridge.
package com.pspdfkit.internal.model;

import android.content.Context;
import android.graphics.Bitmap;
import com.pspdfkit.document.DocumentPermissions;
import com.pspdfkit.document.PageBinding;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.document.metadata.DocumentPdfMetadata;
import com.pspdfkit.internal.document.metadata.DocumentPdfMetadataImpl;
import com.pspdfkit.internal.jni.NativeDocument;
import com.pspdfkit.utils.Size;
import java.io.IOException;
import java.io.UncheckedIOException;

public class InternalDocument implements PdfDocument {
    private final NativeDocument nativeDocument;
    private DocumentPdfMetadata pdfMetadata;
    private com.pspdfkit.internal.bookmarks.DocumentBookmarkProvider bookmarkProvider;
    private com.pspdfkit.internal.annotations.DocumentAnnotationProvider annotationProvider;
    private com.pspdfkit.internal.annotations.AnnotationHelper annotationHelper;

    public InternalDocument(NativeDocument nativeDocument) {
        this.nativeDocument = nativeDocument;
    }

    public NativeDocument getNativeDocument() { return nativeDocument; }

    /** The rectangle of the page's text or element at a point (within the threshold); not in this build, it throws. */
    public android.graphics.RectF getRectAtPoint(int pageIndex, android.graphics.PointF point, int threshold) {
        throw new UnsupportedOperationException("InternalDocument.getRectAtPoint is not in this build");
    }

    /** The engine document the pages are rendered from. */
    public NativeDocument getRenderSource() { return nativeDocument; }

    /** What page render options are made from: the engine document the pages are rendered from. */
    public NativeDocument getRenderingOptions() { return nativeDocument; }

    @Override
    public synchronized com.pspdfkit.internal.annotations.InternalAnnotationProvider getAnnotationProvider() {
        if (annotationProvider == null) annotationProvider = new com.pspdfkit.internal.annotations.DocumentAnnotationProvider(nativeDocument, getAnnotationHelper());
        return annotationProvider;
    }

    /** The document's annotation store, which the engine writes into the pages it renders. */
    public synchronized com.pspdfkit.internal.annotations.AnnotationHelper getAnnotationHelper() {
        if (annotationHelper == null) annotationHelper = new com.pspdfkit.internal.annotations.AnnotationHelper(nativeDocument);
        return annotationHelper;
    }

    /** The page's annotations whose box meets the rect (PDF coordinates). */
    public java.util.List<com.pspdfkit.annotations.Annotation> findAnnotationsInRect(int pageIndex, android.graphics.RectF rect,
            boolean includeWidgets, boolean includeHidden) {
        android.graphics.RectF area = new android.graphics.RectF(rect);
        area.sort();
        java.util.List<com.pspdfkit.annotations.Annotation> result = new java.util.ArrayList<>();
        for (com.pspdfkit.annotations.Annotation annotation : getAnnotationProvider().getAnnotations(pageIndex)) {
            if (!includeWidgets && annotation.getType() == com.pspdfkit.annotations.AnnotationType.WIDGET) continue;
            android.graphics.RectF box = annotation.getBoundingBox();
            box.sort();
            if (android.graphics.RectF.intersects(box, area)) result.add(annotation);
        }
        return result;
    }

    /** The document's form fields, read and reset through the engine. */
    public com.pspdfkit.forms.FormProvider getFormProvider() { return new com.pspdfkit.forms.FormProvider(nativeDocument); }

    /**
     * Whether the file cannot be written: the system refuses it, or its owner has no write permission (which the
     * system does not enforce for a superuser).
     */
    public boolean isReadOnly() {
        java.io.File file = nativeDocument.getFile();
        try {
            return !file.canWrite() || !java.nio.file.Files.getPosixFilePermissions(file.toPath())
                .contains(java.nio.file.attribute.PosixFilePermission.OWNER_WRITE);
        } catch (IOException | UnsupportedOperationException e) {
            return !file.canWrite();
        }
    }

    @Override
    public String getUid() { return nativeDocument.getUid(); }

    @Override
    public String getTitle() {
        String title = nativeDocument.getMetadata().get("Title");
        return title != null ? title : nativeDocument.getFile().getName();
    }

    @Override
    public DocumentPdfMetadata getPdfMetadata() {
        synchronized (this) {
            if (pdfMetadata == null) pdfMetadata = new DocumentPdfMetadataImpl(this, !isReadOnly());
            return pdfMetadata;
        }
    }

    @Override
    public int getPageCount() { return nativeDocument.getPageCount(); }

    @Override
    public PageBinding getPageBinding() { return nativeDocument.getPageBinding(); }

    @Override
    public Size getPageSize(int pageIndex) {
        float[] size = nativeDocument.getPageSize(pageIndex);
        return new Size(size[0], size[1]);
    }

    @Override
    public String getPageText(int pageIndex) {
        try {
            return nativeDocument.getPageText(pageIndex);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** As the document's security settings say. */
    @Override
    public boolean hasPermission(DocumentPermissions permission) {
        return nativeDocument.getPermissions()[permission.ordinal()];
    }

    /** Held while renderPageToBitmap renders a page; readers that must not wait (accessibility) only try it. */
    private final java.util.concurrent.locks.ReentrantLock lock = new java.util.concurrent.locks.ReentrantLock();

    public java.util.concurrent.locks.Lock getLock() { return lock; }

    @Override
    public Bitmap renderPageToBitmap(Context context, int pageIndex, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        lock.lock();
        try {
            nativeDocument.renderPage(pageIndex, bitmap);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } finally {
            lock.unlock();
        }
        return bitmap;
    }

    /** The bookmarks kept for this file (see DocumentBookmarkProvider). */
    public synchronized com.pspdfkit.bookmarks.BookmarkProvider getBookmarkProvider() {
        if (bookmarkProvider == null) bookmarkProvider = new com.pspdfkit.internal.bookmarks.DocumentBookmarkProvider(nativeDocument.getFile());
        return bookmarkProvider;
    }

    public com.pspdfkit.document.files.EmbeddedFilesProvider getEmbeddedFilesProvider() {
        return new com.pspdfkit.document.files.EmbeddedFilesProvider(nativeDocument);
    }

    /** The file's page label for the page, else its number. */
    /** The file's outline, each element expanded as the file stores it. */
    public java.util.List<com.pspdfkit.document.OutlineElement> getOutline() {
        return com.pspdfkit.internal.document.outline.OutlineElementsKtKt.buildOutlineElements(this, nativeDocument.getOutline());
    }

    public com.pspdfkit.document.OutlineElementState getOutlineElementState() { return com.pspdfkit.document.OutlineElementState.STORED; }

    public String getPageLabel(int pageIndex, boolean substituteWithPlainLabel) {
        String label = nativeDocument.getPageLabel(pageIndex);
        return label != null ? label : String.valueOf(pageIndex + 1);
    }

    public com.pspdfkit.document.DocumentSource getDocumentSource() {
        return new com.pspdfkit.document.DocumentSource(nativeDocument.getFile());
    }

    /**
     * Writes the annotations added, changed and removed, the form values and page text and the metadata changed since
     * opening or the last save into the file; false for a read-only file, which is left as it is.
     */
    public synchronized boolean saveIfModified() {
        if (isReadOnly()) return false;
        DocumentPdfMetadataImpl metadata = (DocumentPdfMetadataImpl) pdfMetadata;
        boolean metadataChanged = metadata != null && metadata.hasUnsavedChanges();
        if (!metadataChanged && !nativeDocument.hasUnsavedChanges() && (annotationHelper == null || !annotationHelper.hasUnsavedChanges())) return true;
        try {
            nativeDocument.save();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        if (metadata != null) metadata.clearUnsavedChanges();
        if (annotationHelper != null) annotationHelper.clearUnsavedChanges();
        return true;
    }

    public com.pspdfkit.document.DocumentSaveOptions createSaveOptions(boolean incremental) { return new com.pspdfkit.document.DocumentSaveOptions(); }

    /** Saves on subscription, as saveIfModified does: nothing is written to a read-only file. */
    public io.reactivex.rxjava3.core.u_2<Boolean> saveWithOptionsAsync(com.pspdfkit.document.DocumentSaveOptions options) {
        return new io.reactivex.rxjava3.core.u_2<>(io.reactivex.rxjava3.core.Single.fromCallable(this::saveIfModified));
    }

    public java.util.List<com.pspdfkit.document.DocumentSource> getDocumentSources() { return java.util.Collections.singletonList(getDocumentSource()); }

    /** Sets the binding in the file's viewer preferences (written when saved); a read-only document refuses it. */
    public void setPageBinding(PageBinding pageBinding) {
        if (isReadOnly()) throw new UnsupportedOperationException("Read-only document");
        nativeDocument.setPageBinding(pageBinding);
    }
    /** The unit measurements are shown in besides their own; documents opened here set none. */
    public com.pspdfkit.annotations.measurements.SecondaryMeasurementUnit getSecondaryMeasurementUnit() { return null; }
}
