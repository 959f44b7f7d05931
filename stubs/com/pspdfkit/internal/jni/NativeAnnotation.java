// Stand-in for the engine's handle of one stored annotation: its identifier, and the annotation whose
// box the engine's hit detection reads and which it writes into the page as a PDF annotation; the engine
// also reads the SDK annotations from a page's PDF annotations here.
package com.pspdfkit.internal.jni;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationFlags;
import com.pspdfkit.annotations.BaseRectsAnnotation;
import com.pspdfkit.annotations.BorderStyle;
import com.pspdfkit.annotations.CircleAnnotation;
import com.pspdfkit.annotations.FileAnnotation;
import com.pspdfkit.annotations.FreeTextAnnotation;
import com.pspdfkit.annotations.HighlightAnnotation;
import com.pspdfkit.annotations.InkAnnotation;
import com.pspdfkit.annotations.LineAnnotation;
import com.pspdfkit.annotations.LineEndType;
import com.pspdfkit.annotations.LinkAnnotation;
import com.pspdfkit.annotations.NoteAnnotation;
import com.pspdfkit.annotations.PolygonAnnotation;
import com.pspdfkit.annotations.PolylineAnnotation;
import com.pspdfkit.annotations.RedactionAnnotation;
import com.pspdfkit.annotations.RichMediaAnnotation;
import com.pspdfkit.annotations.ScreenAnnotation;
import com.pspdfkit.annotations.SoundAnnotation;
import com.pspdfkit.annotations.SquareAnnotation;
import com.pspdfkit.annotations.SquigglyAnnotation;
import com.pspdfkit.annotations.StampAnnotation;
import com.pspdfkit.annotations.StrikeOutAnnotation;
import com.pspdfkit.annotations.UnderlineAnnotation;
import com.pspdfkit.annotations.stamps.StampType;
import com.pspdfkit.internal.annotations.drawing.StampDrawable;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.cos.COSNumber;
import org.apache.pdfbox.cos.COSStream;
import org.apache.pdfbox.pdmodel.PDAppearanceContentStream;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDResources;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.common.filespecification.PDComplexFileSpecification;
import org.apache.pdfbox.pdmodel.common.filespecification.PDEmbeddedFile;
import org.apache.pdfbox.pdmodel.graphics.color.PDColor;
import org.apache.pdfbox.pdmodel.graphics.color.PDDeviceCMYK;
import org.apache.pdfbox.pdmodel.graphics.color.PDDeviceGray;
import org.apache.pdfbox.pdmodel.graphics.color.PDDeviceRGB;
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory;
import org.apache.pdfbox.pdmodel.interactive.action.PDActionGoTo;
import org.apache.pdfbox.pdmodel.interactive.action.PDActionURI;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationCircle;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationFileAttachment;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationFreeText;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationHighlight;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationInk;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationLine;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationMarkup;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationPolygon;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationPolyline;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationRubberStamp;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationSquare;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationSquareCircle;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationSquiggly;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationStrikeout;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationText;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationUnderline;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationUnknown;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAppearanceDictionary;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAppearanceStream;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDBorderStyleDictionary;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageFitDestination;

/**
 * Where the SDK's handle points into its native engine, this one holds the Java annotation object
 * itself and converts it to and from PDFBox annotations; its identifier is only the number its
 * creator passes in.
 */
public final class NativeAnnotation {
    /** The PDF names of the line end types, in the order of LineEndType. */
    private static final String[] LINE_ENDS = { "None", "Square", "Circle", "Diamond", "OpenArrow", "ClosedArrow", "Butt",
        "ROpenArrow", "RClosedArrow", "Slash" };
    /** The PDF names of the border styles, in the order of BorderStyle (none is a solid border of width 0). */
    private static final String[] BORDER_STYLES = { "S", "S", "D", "B", "I", "U" };
    /** The PDF names of the free text intents, in the order of FreeTextAnnotationIntent. */
    private static final String[] INTENTS = { "FreeText", "FreeTextCallout", "FreeTextTypeWriter" };
    private static final Pattern DEFAULT_APPEARANCE = Pattern.compile("/(\\S+)\\s+([\\d.]+)\\s+Tf(?:.*?([\\d.]+)\\s+([\\d.]+)\\s+([\\d.]+)\\s+rg)?");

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

    Annotation getAnnotation() { return annotation; }

    /**
     * The SDK annotation for the page's PDF annotation, with its box, colours, opacity, border, contents, name, flags
     * and what its kind holds; null for kinds the SDK has no class for (links and widgets are read elsewhere).
     */
    static Annotation fromPdfAnnotation(NativeDocument document, int pageIndex, PDAnnotation pdf) throws IOException {
        COSDictionary dict = pdf.getCOSObject();
        PDRectangle rect = pdf.getRectangle();
        if (rect == null) return null;
        // A square's or circle's /RD gives how far its drawn shape lies inside /Rect (left, top, right, bottom).
        float[] inside = pdf instanceof PDAnnotationSquareCircle ? ((PDAnnotationSquareCircle) pdf).getRectDifferences() : new float[0];
        if (inside.length != 4) inside = new float[4];
        RectF box = new RectF(rect.getLowerLeftX() + inside[0], rect.getUpperRightY() - inside[1], rect.getUpperRightX() - inside[2], rect.getLowerLeftY() + inside[3]);
        Annotation annotation;
        switch (pdf.getSubtype()) {
            case "Square": annotation = new SquareAnnotation(pageIndex, box); break;
            case "Circle": annotation = new CircleAnnotation(pageIndex, box); break;
            case "Line": {
                float[] line = ((PDAnnotationLine) pdf).getLine();
                LineAnnotation lineAnnotation = new LineAnnotation(pageIndex, new PointF(line[0], line[1]), new PointF(line[2], line[3]));
                lineAnnotation.setLineEnds(lineEnd(dict, 0), lineEnd(dict, 1));
                annotation = lineAnnotation;
                break;
            }
            case "Polygon": annotation = new PolygonAnnotation(pageIndex, points(((PDAnnotationPolygon) pdf).getVertices())); break;
            case "PolyLine": {
                PolylineAnnotation polyline = new PolylineAnnotation(pageIndex, points(((PDAnnotationPolyline) pdf).getVertices()));
                polyline.setLineEnds(lineEnd(dict, 0), lineEnd(dict, 1));
                annotation = polyline;
                break;
            }
            case "Ink": {
                InkAnnotation ink = new InkAnnotation(pageIndex);
                List<List<PointF>> lines = new ArrayList<>();
                for (float[] line : ((PDAnnotationInk) pdf).getInkList()) lines.add(points(line));
                ink.setLines(lines);
                annotation = ink;
                break;
            }
            case "Highlight": annotation = new HighlightAnnotation(pageIndex, rects(dict)); break;
            case "Underline": annotation = new UnderlineAnnotation(pageIndex, rects(dict)); break;
            case "Squiggly": annotation = new SquigglyAnnotation(pageIndex, rects(dict)); break;
            case "StrikeOut": annotation = new StrikeOutAnnotation(pageIndex, rects(dict)); break;
            case "Redact": {
                RedactionAnnotation redaction = new RedactionAnnotation(pageIndex, rects(dict));
                COSArray outline = dict.getCOSArray(COSName.getPDFName("OC"));
                if (outline != null) redaction.setOutlineColor(argb(outline));
                if (dict.getString("OverlayText") != null) redaction.setOverlayText(dict.getString("OverlayText"));
                redaction.setRepeatOverlayText(dict.getBoolean(COSName.getPDFName("Repeat"), false));
                annotation = redaction;
                break;
            }
            case "Text": annotation = new NoteAnnotation(pageIndex, box, pdf.getContents(), ((PDAnnotationText) pdf).getName()); break;
            case "FreeText": {
                FreeTextAnnotation freeText = new FreeTextAnnotation(pageIndex, box, pdf.getContents());
                Matcher appearance = DEFAULT_APPEARANCE.matcher(String.valueOf(((PDAnnotationFreeText) pdf).getDefaultAppearance()));
                if (appearance.find()) {
                    freeText.setFontName(appearance.group(1));
                    freeText.setTextSize(Float.parseFloat(appearance.group(2)));
                    if (appearance.group(3) != null) {
                        freeText.setColor(Color.rgb(Math.round(Float.parseFloat(appearance.group(3)) * 255),
                            Math.round(Float.parseFloat(appearance.group(4)) * 255), Math.round(Float.parseFloat(appearance.group(5)) * 255)));
                    }
                }
                String intent = ((PDAnnotationFreeText) pdf).getIntent();
                for (int i = 0; i < INTENTS.length; i++) {
                    if (INTENTS[i].equals(intent)) freeText.setIntent(FreeTextAnnotation.FreeTextAnnotationIntent.values()[i]);
                }
                float[] callout = ((PDAnnotationFreeText) pdf).getCallout();
                if (callout != null) freeText.setCallOutPoints(points(callout));
                freeText.setRotation(dict.getInt(COSName.ROTATE, 0));
                annotation = freeText;
                break;
            }
            case "Stamp": {
                String name = ((PDAnnotationRubberStamp) pdf).getName();
                StampAnnotation stamp = new StampAnnotation(pageIndex, box, StampType.fromName(name != null ? name : "Draft"));
                stamp.setTitle(dict.getString("Title"));
                stamp.setSubtitle(dict.getString("Subtitle"));
                annotation = stamp;
                break;
            }
            case "FileAttachment": {
                NativeDocument.StoredFile file = document.storedFile(((PDAnnotationFileAttachment) pdf).getFile());
                annotation = new FileAnnotation(pageIndex, box, file == null ? null
                    : new com.pspdfkit.document.files.EmbeddedFile(file.name, file.size, file.description, file::readBytesUnchecked));
                break;
            }
            case "Sound": {
                SoundAnnotation sound = new SoundAnnotation(pageIndex, box);
                COSBase recording = dict.getDictionaryObject(COSName.getPDFName("Sound"));
                int bits = recording instanceof COSStream ? ((COSStream) recording).getInt(COSName.getPDFName("B"), 8) : 0;
                String encoding = bits == 0 ? null : ((COSStream) recording).getNameAsString(COSName.getPDFName("E"), "Raw");
                if ((bits == 8 || bits == 16) && ("Raw".equals(encoding) || "Signed".equals(encoding))) {
                    COSStream stream = (COSStream) recording;
                    try (java.io.InputStream in = stream.createInputStream()) {
                        sound.setAudioSamples(pcm(in.readAllBytes(), bits, "Signed".equals(encoding)),
                            Math.round(stream.getFloat(COSName.getPDFName("R"))), bits, stream.getInt(COSName.getPDFName("C"), 1));
                    }
                }
                annotation = sound;
                break;
            }
            case "Screen": {
                COSDictionary clip = dictionary(dict, "A", "R", "C");
                annotation = new ScreenAnnotation(pageIndex, box, clip == null ? null : document.mediaUri(clip.getDictionaryObject(COSName.D)));
                break;
            }
            case "RichMedia": {
                COSArray assets = null;
                COSDictionary assetTree = dictionary(dict, "RichMediaContent", "Assets");
                if (assetTree != null) assets = assetTree.getCOSArray(COSName.NAMES);
                COSDictionary activation = dictionary(dict, "RichMediaSettings", "Activation");
                String condition = activation == null ? null : activation.getNameAsString("Condition");
                annotation = new RichMediaAnnotation(pageIndex, box, assets == null || assets.size() < 2 ? null : document.mediaUri(assets.getObject(1)),
                    "PO".equals(condition) || "PV".equals(condition));
                break;
            }
            default: return null;
        }
        annotation.setBoundingBox(box);
        if (pdf.getColor() != null && !(annotation instanceof FreeTextAnnotation)) annotation.setColor(argb(dict.getCOSArray(COSName.C)));
        COSArray fill = dict.getCOSArray(annotation instanceof FreeTextAnnotation ? COSName.C : COSName.IC);
        if (fill != null) annotation.setFillColor(argb(fill));
        if (dict.containsKey(COSName.CA)) annotation.setAlpha(dict.getFloat(COSName.CA));
        COSDictionary borderStyle = dict.getCOSDictionary(COSName.BS);
        if (borderStyle != null) {
            PDBorderStyleDictionary border = new PDBorderStyleDictionary(borderStyle);
            annotation.setBorderWidth(border.getWidth());
            for (int i = 1; i < BORDER_STYLES.length; i++) {
                if (BORDER_STYLES[i].equals(border.getStyle())) { annotation.setBorderStyle(BorderStyle.values()[i]); break; }
            }
            COSArray dashes = border.getCOSObject().getCOSArray(COSName.D);
            if (dashes != null) {
                List<Integer> dashArray = new ArrayList<>();
                for (COSBase dash : dashes) if (dash instanceof COSNumber) dashArray.add(((COSNumber) dash).intValue());
                annotation.setBorderDashArray(dashArray);
            }
        } else if (pdf.getBorder().size() > 2 && pdf.getBorder().get(2) instanceof COSNumber) {
            annotation.setBorderWidth(((COSNumber) pdf.getBorder().get(2)).floatValue());
        }
        annotation.setContents(pdf.getContents());
        annotation.setName(pdf.getAnnotationName());
        EnumSet<AnnotationFlags> flags = EnumSet.noneOf(AnnotationFlags.class);
        for (AnnotationFlags flag : AnnotationFlags.values()) if ((pdf.getAnnotationFlags() & (1 << flag.ordinal())) != 0) flags.add(flag);
        annotation.setFlags(flags);
        annotation.getInternal().getProperties().clearDirty();
        return annotation;
    }

    /**
     * The annotation written into the PDF annotation it was read from (or a new one of its kind) with its appearance
     * drawn; null for kinds that hold what the engine cannot write anew (media, widgets).
     */
    PDAnnotation toPdfAnnotation(PDDocument document, PDAnnotation source) throws IOException {
        PDAnnotation pdf = source != null ? source : newPdfAnnotation();
        if (pdf == null) return null;
        COSDictionary dict = pdf.getCOSObject();
        RectF box = getBoundingBox();
        box.sort();
        PDRectangle rect = new PDRectangle(box.left, box.top, box.width(), box.height());
        pdf.setRectangle(rect);
        // Without /RD, PDFBox's square and circle appearance takes /Rect as the shape's box and pads /Rect by the /RD it writes.
        if (pdf instanceof PDAnnotationSquareCircle) dict.removeItem(COSName.RD);
        pdf.setContents(annotation.getContents());
        pdf.setAnnotationName(annotation.getName());
        int flags = 0;
        for (AnnotationFlags flag : annotation.getFlags()) flags |= 1 << flag.ordinal();
        pdf.setAnnotationFlags(flags);
        boolean freeText = annotation instanceof FreeTextAnnotation;
        setColor(dict, COSName.C, freeText ? annotation.getFillColor() : annotation.getColor());
        if (!freeText) setColor(dict, COSName.IC, annotation.getFillColor());
        if (pdf instanceof PDAnnotationMarkup) ((PDAnnotationMarkup) pdf).setConstantOpacity(annotation.getAlpha());
        PDBorderStyleDictionary border = new PDBorderStyleDictionary();
        border.setWidth(annotation.getBorderStyle() == BorderStyle.NONE ? 0 : annotation.getBorderWidth());
        border.setStyle(BORDER_STYLES[annotation.getBorderStyle().ordinal()]);
        if (annotation.getBorderDashArray() != null) {
            COSArray dashes = new COSArray();
            for (int dash : annotation.getBorderDashArray()) dashes.add(org.apache.pdfbox.cos.COSInteger.get(dash));
            border.getCOSObject().setItem(COSName.D, dashes);
        }
        dict.setItem(COSName.BS, border);
        if (annotation instanceof LineAnnotation && ((LineAnnotation) annotation).getPoints() != null) {
            LineAnnotation line = (LineAnnotation) annotation;
            PointF start = line.getPoints().first, end = line.getPoints().second;
            ((PDAnnotationLine) pdf).setLine(new float[] { start.x, start.y, end.x, end.y });
            setLineEnds(dict, line.getLineEnds().first, line.getLineEnds().second);
        } else if (annotation instanceof PolygonAnnotation) {
            ((PDAnnotationPolygon) pdf).setVertices(floats(((PolygonAnnotation) annotation).getPoints()));
        } else if (annotation instanceof PolylineAnnotation) {
            PolylineAnnotation polyline = (PolylineAnnotation) annotation;
            ((PDAnnotationPolyline) pdf).setVertices(floats(polyline.getPoints()));
            setLineEnds(dict, polyline.getLineEnds().first, polyline.getLineEnds().second);
        } else if (annotation instanceof InkAnnotation) {
            List<List<PointF>> lines = ((InkAnnotation) annotation).getLines();
            float[][] inkList = new float[lines.size()][];
            for (int i = 0; i < inkList.length; i++) inkList[i] = floats(lines.get(i));
            ((PDAnnotationInk) pdf).setInkList(inkList);
        } else if (annotation instanceof BaseRectsAnnotation) {
            List<RectF> rects = ((BaseRectsAnnotation) annotation).getRects();
            float[] quads = new float[rects.size() * 8];
            for (int i = 0; i < rects.size(); i++) {
                RectF r = new RectF(rects.get(i));
                r.sort();
                System.arraycopy(new float[] { r.left, r.bottom, r.right, r.bottom, r.left, r.top, r.right, r.top }, 0, quads, i * 8, 8);
            }
            COSArray quadPoints = new COSArray();
            quadPoints.setFloatArray(quads);
            dict.setItem(COSName.QUADPOINTS, quadPoints);
            if (annotation instanceof RedactionAnnotation) {
                RedactionAnnotation redaction = (RedactionAnnotation) annotation;
                setColor(dict, COSName.getPDFName("OC"), redaction.getOutlineColor());
                dict.setString("OverlayText", redaction.getOverlayText().isEmpty() ? null : redaction.getOverlayText());
                dict.setBoolean(COSName.getPDFName("Repeat"), redaction.getRepeatOverlayText());
            }
        } else if (annotation instanceof NoteAnnotation) {
            ((PDAnnotationText) pdf).setName(((NoteAnnotation) annotation).getIconName());
        } else if (freeText) {
            FreeTextAnnotation text = (FreeTextAnnotation) annotation;
            int color = text.getColor();
            ((PDAnnotationFreeText) pdf).setDefaultAppearance(String.format(java.util.Locale.ROOT, "/%s %s Tf %.3f %.3f %.3f rg",
                text.getFontName() != null ? text.getFontName() : "Helv", text.getTextSize(), Color.red(color) / 255f, Color.green(color) / 255f, Color.blue(color) / 255f));
            ((PDAnnotationFreeText) pdf).setIntent(INTENTS[text.getIntent().ordinal()]);
            if (!text.getCallOutPoints().isEmpty()) ((PDAnnotationFreeText) pdf).setCallout(floats(text.getCallOutPoints()));
            else dict.removeItem(COSName.CL);
            dict.setInt(COSName.ROTATE, text.getRotation());
        } else if (annotation instanceof StampAnnotation && ((StampAnnotation) annotation).getStampType() != null) {
            ((PDAnnotationRubberStamp) pdf).setName(((StampAnnotation) annotation).getStampType().getName());
            dict.setString("Title", ((StampAnnotation) annotation).getTitle());
            dict.setString("Subtitle", ((StampAnnotation) annotation).getSubtitle());
            pdf.setAppearance(stampAppearance(document, (StampAnnotation) annotation, box));
        } else if (annotation instanceof FileAnnotation && source == null && ((FileAnnotation) annotation).getFile() != null) {
            com.pspdfkit.document.files.EmbeddedFile file = ((FileAnnotation) annotation).getFile();
            PDEmbeddedFile embedded = new PDEmbeddedFile(document, new ByteArrayInputStream(file.getFileData()));
            embedded.setSize((int) file.getFileSize());
            PDComplexFileSpecification spec = new PDComplexFileSpecification();
            spec.setFile(file.getFileName());
            spec.setFileUnicode(file.getFileName());
            spec.setFileDescription(file.getFileDescription());
            spec.setEmbeddedFile(embedded);
            ((PDAnnotationFileAttachment) pdf).setFile(spec);
        } else if (annotation instanceof SoundAnnotation && ((SoundAnnotation) annotation).getAudioSamples() != null) {
            SoundAnnotation sound = (SoundAnnotation) annotation;
            COSStream stream = document.getDocument().createCOSStream();
            try (java.io.OutputStream out = stream.createOutputStream()) {
                out.write(pcm(sound.getAudioSamples(), sound.getSampleSize(), sound.getSampleSize() != 8));
            }
            stream.setItem(COSName.TYPE, COSName.getPDFName("Sound"));
            stream.setInt(COSName.getPDFName("R"), sound.getSampleRate());
            stream.setInt(COSName.getPDFName("B"), sound.getSampleSize());
            stream.setInt(COSName.getPDFName("C"), sound.getChannels());
            stream.setName(COSName.getPDFName("E"), sound.getSampleSize() == 8 ? "Raw" : "Signed");
            dict.setItem(COSName.getPDFName("Sound"), stream);
        } else if (annotation instanceof LinkAnnotation && source == null) {
            com.pspdfkit.annotations.actions.Action action = ((LinkAnnotation) annotation).getAction();
            if (action instanceof com.pspdfkit.annotations.actions.UriAction) {
                PDActionURI uri = new PDActionURI();
                uri.setURI(((com.pspdfkit.annotations.actions.UriAction) action).getUri());
                ((PDAnnotationLink) pdf).setAction(uri);
            } else if (action instanceof com.pspdfkit.annotations.actions.GoToAction) {
                PDPageFitDestination destination = new PDPageFitDestination();
                destination.setPage(document.getPage(((com.pspdfkit.annotations.actions.GoToAction) action).getPageIndex()));
                PDActionGoTo goTo = new PDActionGoTo();
                goTo.setDestination(destination);
                ((PDAnnotationLink) pdf).setAction(goTo);
            }
        }
        pdf.constructAppearances(document);
        // The text appearance sizes a note to its icon; the note keeps its box, the icon drawn into it.
        if (annotation instanceof NoteAnnotation) pdf.setRectangle(rect);
        return pdf;
    }

    /** The stamp as the page view draws it (the SDK's stamp drawable, four pixels a point) as the appearance of its box. */
    private static PDAppearanceDictionary stampAppearance(PDDocument document, StampAnnotation stamp, RectF box) throws IOException {
        int scale = 4, width = Math.max(1, Math.round(box.width() * scale)), height = Math.max(1, Math.round(box.height() * scale));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(scale, scale);
        StampDrawable drawable = new StampDrawable(android.app.ActivityThread.currentApplication(), stamp);
        drawable.setBounds(0, 0, Math.round(box.width()), Math.round(box.height()));
        drawable.draw(canvas);
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        image.setRGB(0, 0, width, height, pixels, 0, width);
        PDAppearanceStream stream = new PDAppearanceStream(document);
        stream.setBBox(new PDRectangle(box.width(), box.height()));
        stream.setResources(new PDResources());
        try (PDAppearanceContentStream content = new PDAppearanceContentStream(stream)) {
            content.drawImage(LosslessFactory.createFromImage(document, image), 0, 0, box.width(), box.height());
        }
        PDAppearanceDictionary appearance = new PDAppearanceDictionary();
        appearance.setNormalAppearance(stream);
        return appearance;
    }

    /** A new PDF annotation of the annotation's kind; null for kinds whose content the engine cannot write anew. */
    private PDAnnotation newPdfAnnotation() {
        switch (annotation.getType()) {
            case SQUARE: return new PDAnnotationSquare();
            case CIRCLE: return new PDAnnotationCircle();
            case LINE: return new PDAnnotationLine();
            case POLYGON: return new PDAnnotationPolygon();
            case POLYLINE: return new PDAnnotationPolyline();
            case INK: return new PDAnnotationInk();
            case HIGHLIGHT: return new PDAnnotationHighlight();
            case UNDERLINE: return new PDAnnotationUnderline();
            case SQUIGGLY: return new PDAnnotationSquiggly();
            case STRIKEOUT: return new PDAnnotationStrikeout();
            case NOTE: return new PDAnnotationText();
            case FREETEXT: return new PDAnnotationFreeText();
            case STAMP: return new PDAnnotationRubberStamp();
            case FILE: return new PDAnnotationFileAttachment();
            case LINK: return new PDAnnotationLink();
            case SOUND: return new org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationSound();
            case REDACT: {
                COSDictionary redaction = new COSDictionary();
                redaction.setItem(COSName.TYPE, COSName.ANNOT);
                redaction.setName(COSName.SUBTYPE, "Redact");
                return new PDAnnotationUnknown(redaction);
            }
            default: return null;
        }
    }

    /**
     * A sound stream's samples (most significant byte first, signed or not) as WAV holds them (unsigned at 8 bits, signed
     * little-endian above), or WAV's back to the stream's (signed above 8 bits).
     */
    private static byte[] pcm(byte[] samples, int bits, boolean signed) {
        byte[] out = samples.clone();
        for (int i = 0; bits == 16 && i + 1 < out.length; i += 2) {
            out[i] = samples[i + 1];
            out[i + 1] = samples[i];
        }
        if (signed == (bits == 8)) for (int i = bits / 8 - 1; i < out.length; i += bits / 8) out[i] ^= (byte) 0x80;
        return out;
    }

    private static COSDictionary dictionary(COSDictionary dict, String... path) {
        for (String key : path) {
            if (dict == null) return null;
            dict = dict.getCOSDictionary(COSName.getPDFName(key));
        }
        return dict;
    }

    private static LineEndType lineEnd(COSDictionary dict, int index) {
        COSArray ends = dict.getCOSArray(COSName.LE);
        String name = ends != null && ends.size() > index ? ends.getName(index) : null;
        for (int i = 0; i < LINE_ENDS.length; i++) if (LINE_ENDS[i].equals(name)) return LineEndType.values()[i];
        return LineEndType.NONE;
    }

    private static void setLineEnds(COSDictionary dict, LineEndType start, LineEndType end) {
        COSArray ends = new COSArray();
        ends.add(COSName.getPDFName(LINE_ENDS[start.ordinal()]));
        ends.add(COSName.getPDFName(LINE_ENDS[end.ordinal()]));
        dict.setItem(COSName.LE, ends);
    }

    private static List<PointF> points(float[] coordinates) {
        List<PointF> points = new ArrayList<>();
        if (coordinates != null) for (int i = 0; i + 1 < coordinates.length; i += 2) points.add(new PointF(coordinates[i], coordinates[i + 1]));
        return points;
    }

    private static float[] floats(List<PointF> points) {
        float[] coordinates = new float[points.size() * 2];
        for (int i = 0; i < points.size(); i++) {
            coordinates[2 * i] = points.get(i).x;
            coordinates[2 * i + 1] = points.get(i).y;
        }
        return coordinates;
    }

    /** The marked rects of the quad points (PDF coordinates, top above bottom). */
    private static List<RectF> rects(COSDictionary dict) {
        COSArray array = dict.getCOSArray(COSName.QUADPOINTS);
        float[] quads = array == null ? new float[0] : array.toFloatArray();
        List<RectF> rects = new ArrayList<>();
        for (int i = 0; i + 7 < quads.length; i += 8) {
            RectF rect = new RectF(quads[i], quads[i + 1], quads[i], quads[i + 1]);
            for (int j = 2; j < 8; j += 2) rect.union(quads[i + j], quads[i + j + 1]);
            rects.add(new RectF(rect.left, rect.bottom, rect.right, rect.top));
        }
        return rects;
    }

    /** The colour array (gray, RGB or CMYK) as an opaque colour; an empty array is transparent. */
    private static int argb(COSArray components) {
        if (components == null || components.size() == 0) return Color.TRANSPARENT;
        PDColor color = new PDColor(components, components.size() == 1 ? PDDeviceGray.INSTANCE
            : components.size() == 4 ? PDDeviceCMYK.INSTANCE : PDDeviceRGB.INSTANCE);
        try {
            return 0xFF000000 | color.toRGB();
        } catch (IOException e) {
            return Color.TRANSPARENT;
        }
    }

    /** Writes the colour as RGB under the key; a transparent colour removes the key. */
    private static void setColor(COSDictionary dict, COSName key, int color) {
        if (Color.alpha(color) == 0) {
            dict.removeItem(key);
            return;
        }
        dict.setItem(key, new PDColor(new float[] { Color.red(color) / 255f, Color.green(color) / 255f, Color.blue(color) / 255f },
            PDDeviceRGB.INSTANCE).toCOSArray());
    }
}
