// Stand-in for the SDK's native document engine bridge: hands the work to PDFBox.
package com.pspdfkit.internal.jni;

import android.graphics.Bitmap;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.rendering.ImageType;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.apache.pdfbox.text.PDFTextStripper;

public final class NativeDocument {
    private final File file;
    private final PDDocument document;
    private final String uid;
    private final Map<String, String> metadata = new HashMap<>();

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

    /** Opens the file; the uid is a digest of its bytes, so the same file gives the same uid. */
    public static NativeDocument open(File file, String password) throws IOException {
        PDDocument document = password == null ? Loader.loadPDF(file) : Loader.loadPDF(file, password);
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

    public synchronized int getPageCount() { return document.getNumberOfPages(); }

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
        stripper.setStartPage(pageIndex + 1);
        stripper.setEndPage(pageIndex + 1);
        return stripper.getText(document);
    }

    /** What the document's security settings allow: annotate, fill forms, extract, print. */
    public synchronized boolean[] getPermissions() {
        AccessPermission p = document.getCurrentAccessPermission();
        return new boolean[] {p.canModifyAnnotations(), p.canFillInForm(), p.canExtractContent(), p.canPrint()};
    }

    /** Renders the page scaled to the bitmap's size into the bitmap. */
    public synchronized void renderPage(int pageIndex, Bitmap bitmap) throws IOException {
        float[] size = getPageSize(pageIndex);
        float scale = Math.min(bitmap.getWidth() / size[0], bitmap.getHeight() / size[1]);
        BufferedImage image = new PDFRenderer(document).renderImage(pageIndex, scale, ImageType.RGB);
        int w = Math.min(image.getWidth(), bitmap.getWidth());
        int h = Math.min(image.getHeight(), bitmap.getHeight());
        int[] pixels = image.getRGB(0, 0, w, h, null, 0, w);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    public synchronized void close() throws IOException { document.close(); }
}
