// Stand-in for the SDK's per-type annotation rules: which annotations a touch can hit (all but links,
// whose taps run their action) and which the user may select and edit (the types the licence opens);
// a document's title for dialogs; the custom stamps' text colours; note icons and their labels.
package com.pspdfkit.internal.utilities;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.internal.views.page.helpers.AnnotationTypeSets;

public final class AnnotationPropertySupport {
    private AnnotationPropertySupport() {}

    /** The icons a note can show (PDF's standard note icon names). */
    public static final String[] NOTE_ICONS = {"Comment", "Key", "Note", "Help", "NewParagraph", "Paragraph", "Insert"};

    private static final int[] NOTE_ICON_TEXTS = {
        com.pspdfkit.R.string.pspdf__note_icon_comment, com.pspdfkit.R.string.pspdf__note_icon_key, com.pspdfkit.R.string.pspdf__note_icon_note,
        com.pspdfkit.R.string.pspdf__note_icon_help, com.pspdfkit.R.string.pspdf__note_icon_new_paragraph,
        com.pspdfkit.R.string.pspdf__note_icon_paragraph, com.pspdfkit.R.string.pspdf__note_icon_insert,
    };

    /** The label of a note icon; an unknown icon is labelled as a note. */
    public static int getIconTextResId(String iconName) {
        int index = java.util.Arrays.asList(NOTE_ICONS).indexOf(iconName);
        return NOTE_ICON_TEXTS[index < 0 ? 2 : index];
    }

    /** The drawable of a note icon; every icon of this build is drawn by the one note drawable. */
    public static int getIconResId(String iconName) { return com.pspdfkit.R.drawable.pspdf__ic_note; }

    /** The text colours a custom stamp can take, in the order the stamp picker shows them. */
    public static final int[] stampColors = {
        0xFF000000, 0xFF757575, 0xFFD32F2F, 0xFFF57C00, 0xFFFBC02D, 0xFF388E3C, 0xFF00796B, 0xFF1976D2, 0xFF7B1FA2, 0xFFC2185B,
    };

    /** Whether the inspector offers a picker for the property: every property but the note, which its own editor edits. */
    public static boolean isSupportedProperty(com.pspdfkit.annotations.configuration.AnnotationProperty property) {
        return property != com.pspdfkit.annotations.configuration.AnnotationProperty.ANNOTATION_NOTE;
    }

    /** The colour an annotation shows in lists: its colour, or its fill colour where it has none. */
    public static int getColor(Annotation annotation) {
        return annotation.getColor() != 0 ? annotation.getColor() : annotation.getFillColor();
    }

    /** Whether the annotation shows on the page: neither hidden nor marked not to be viewed. */
    public static boolean isVisible(Annotation annotation) {
        java.util.EnumSet<com.pspdfkit.annotations.AnnotationFlags> flags = annotation.getFlags();
        return !flags.contains(com.pspdfkit.annotations.AnnotationFlags.HIDDEN) && !flags.contains(com.pspdfkit.annotations.AnnotationFlags.NOVIEW);
    }

    /** Whether the annotation list lists the annotation: it shows on the page and is not a link (a link is an action). */
    public static boolean isListable(Annotation annotation) {
        return isVisible(annotation) && annotation.getType() != AnnotationType.LINK;
    }

    /** Whether the annotation's drawing can be cached: it is in a document and shows on the page. */
    public static boolean isSupportedForCache(Annotation annotation) {
        return annotation.isAttached() && isVisible(annotation);
    }

    /** Whether the annotation is a form field's widget. */
    public static boolean isUnderlyingFormField(Annotation annotation) {
        return annotation.getType() == AnnotationType.WIDGET;
    }

    public static boolean isTouchableAnnotation(Annotation annotation) {
        return annotation.getType() != AnnotationType.LINK;
    }

    public static boolean isInteractiveAnnotation(Annotation annotation) {
        return AnnotationTypeSets.isSupported(annotation);
    }

    /** The document's title, else the app's name. */
    public static String getDocumentTitle(android.content.Context context, com.pspdfkit.document.PdfDocument document) {
        String title = document.getTitle();
        return title != null && !title.isEmpty() ? title : String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    /** The annotation's name for the user: its contents when it has any, else its type and page. */
    public static String getAnnotationName(android.content.Context context, Annotation annotation) {
        String contents = annotation.getContents();
        if (contents != null && !contents.trim().isEmpty()) return contents.trim();
        return annotation.getType().name().toLowerCase(java.util.Locale.ROOT) + " " + (annotation.getPageIndex() + 1);
    }

    /** The start and end styles of a line or polyline; none for other types. */
    public static lineends.LineEndPair getLineEnds(Annotation annotation) {
        androidx.core.util.Pair<com.pspdfkit.annotations.LineEndType, com.pspdfkit.annotations.LineEndType> ends = null;
        if (annotation instanceof com.pspdfkit.annotations.LineAnnotation) ends = ((com.pspdfkit.annotations.LineAnnotation) annotation).getLineEnds();
        if (annotation instanceof com.pspdfkit.annotations.PolylineAnnotation) ends = ((com.pspdfkit.annotations.PolylineAnnotation) annotation).getLineEnds();
        return ends == null ? null : new lineends.LineEndPair(ends.first, ends.second);
    }

    /** Sets the line ends of a line or polyline; true if they changed. */
    public static boolean applyLineEnds(Annotation annotation, com.pspdfkit.annotations.LineEndType start, com.pspdfkit.annotations.LineEndType end) {
        lineends.LineEndPair old = getLineEnds(annotation);
        if (old == null || (old.start == start && old.end == end)) return false;
        if (annotation instanceof com.pspdfkit.annotations.LineAnnotation) ((com.pspdfkit.annotations.LineAnnotation) annotation).setLineEnds(start, end);
        else ((com.pspdfkit.annotations.PolylineAnnotation) annotation).setLineEnds(start, end);
        return true;
    }

    /** The points of a line (start, end) or polyline, in PDF coordinates. */
    public static java.util.List<android.graphics.PointF> getAnnotationPoints(Annotation annotation) {
        java.util.List<android.graphics.PointF> points = new java.util.ArrayList<>();
        if (annotation instanceof com.pspdfkit.annotations.LineAnnotation) {
            androidx.core.util.Pair<android.graphics.PointF, android.graphics.PointF> line = ((com.pspdfkit.annotations.LineAnnotation) annotation).getPoints();
            if (line != null) { points.add(line.first); points.add(line.second); }
        } else if (annotation instanceof com.pspdfkit.annotations.PolylineAnnotation) {
            points.addAll(((com.pspdfkit.annotations.PolylineAnnotation) annotation).getPoints());
        } else if (annotation instanceof com.pspdfkit.annotations.PolygonAnnotation) {
            points.addAll(((com.pspdfkit.annotations.PolygonAnnotation) annotation).getPoints());
        }
        return points;
    }

    /** Marks the annotation as carrying measurement data. */
    public static void initMeasurementProperties(Annotation annotation) {
        annotation.getInternal().getProperties().setProperty(com.pspdfkit.internal.annotations.InternalAnnotation.MEASUREMENT, Boolean.TRUE);
    }

    /** Styles the annotation with the defaults of the first tool that makes its type. */
    public static void applyAnnotationPreferences(com.pspdfkit.annotations.defaults.AnnotationPreferencesManager preferences, Annotation annotation) {
        for (com.pspdfkit.ui.special_mode.controller.AnnotationTool tool : com.pspdfkit.ui.special_mode.controller.AnnotationTool.values()) {
            if (tool.toAnnotationType() != annotation.getType()) continue;
            com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant variant = com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant.defaultVariant();
            annotation.setColor(preferences.getColor(tool, variant));
            annotation.setFillColor(preferences.getFillColor(tool, variant));
            annotation.setAlpha(preferences.getAlpha(tool, variant));
            annotation.setBorderWidth(preferences.getThickness(tool, variant));
            return;
        }
    }
}
