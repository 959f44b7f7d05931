// Stand-in for the engine's handle of one stored annotation: its identifier, and the annotation whose
// box the engine's hit detection reads and which it writes into the page as a PDF annotation.
package com.pspdfkit.internal.jni;

import android.graphics.Color;
import android.graphics.RectF;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationType;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.graphics.color.PDColor;
import org.apache.pdfbox.pdmodel.graphics.color.PDDeviceRGB;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationSquare;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDBorderStyleDictionary;

public final class NativeAnnotation {
    private final long identifier;
    private final Annotation annotation;

    public NativeAnnotation(long identifier, Annotation annotation) {
        this.identifier = identifier;
        this.annotation = annotation;
    }

    public long getIdentifier() { return identifier; }

    /** The line height factor of the annotation's text; the engine stand-in sets none (null). */
    public Double getLineHeightFactor() { return null; }

    /** The box in PDF coordinates, top above bottom. */
    RectF getBoundingBox() { return annotation.getBoundingBox(); }

    /** The annotation as a PDF annotation with its appearance drawn; null for types not written. */
    PDAnnotation toPdfAnnotation(PDDocument document) {
        if (annotation.getType() != AnnotationType.SQUARE) return null;
        PDAnnotationSquare square = new PDAnnotationSquare();
        RectF box = getBoundingBox();
        box.sort();
        square.setRectangle(new PDRectangle(box.left, box.top, box.width(), box.height()));
        square.setColor(pdfColor(annotation.getColor()));
        if (Color.alpha(annotation.getFillColor()) != 0) square.setInteriorColor(pdfColor(annotation.getFillColor()));
        square.setConstantOpacity(annotation.getAlpha());
        PDBorderStyleDictionary border = new PDBorderStyleDictionary();
        border.setWidth(annotation.getBorderWidth());
        square.setBorderStyle(border);
        square.setContents(annotation.getContents());
        square.constructAppearances(document);
        return square;
    }

    private static PDColor pdfColor(int color) {
        float[] rgb = { Color.red(color) / 255f, Color.green(color) / 255f, Color.blue(color) / 255f };
        return new PDColor(rgb, PDDeviceRGB.INSTANCE);
    }
}
