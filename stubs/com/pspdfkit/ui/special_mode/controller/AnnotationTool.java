// Stand-in for the SDK's annotation creation tools, each with the annotation type it makes.
package com.pspdfkit.ui.special_mode.controller;

import com.pspdfkit.annotations.AnnotationType;

public enum AnnotationTool {
    // Positions matter: first-commit code picks line-end pickers by ordinal (6: FREETEXT_CALLOUT;
    // 11, 15, 16, 17: LINE, MEASUREMENT_DISTANCE, MEASUREMENT_PERIMETER, POLYLINE).
    NONE(null), ERASER(null), ANNOTATION_MULTI_SELECTION(null),
    CIRCLE(AnnotationType.CIRCLE), FREETEXT(AnnotationType.FREETEXT), IMAGE(AnnotationType.STAMP),
    FREETEXT_CALLOUT(AnnotationType.FREETEXT), INK(AnnotationType.INK), MAGIC_INK(AnnotationType.INK),
    INSTANT_HIGHLIGHT_COMMENT(AnnotationType.HIGHLIGHT), MEASUREMENT_AREA_ELLIPSE(AnnotationType.CIRCLE),
    LINE(AnnotationType.LINE), MEASUREMENT_AREA_POLYGON(AnnotationType.POLYGON),
    MEASUREMENT_AREA_RECT(AnnotationType.SQUARE), MEASUREMENT_SCALE_CALIBRATION(AnnotationType.LINE),
    MEASUREMENT_DISTANCE(AnnotationType.LINE), MEASUREMENT_PERIMETER(AnnotationType.POLYLINE),
    POLYLINE(AnnotationType.POLYLINE), NOTE(AnnotationType.NOTE), POLYGON(AnnotationType.POLYGON),
    REDACTION(AnnotationType.REDACT), SIGNATURE(AnnotationType.INK), SOUND(AnnotationType.SOUND),
    SQUARE(AnnotationType.SQUARE), SQUIGGLY(AnnotationType.SQUIGGLY), STRIKEOUT(AnnotationType.STRIKEOUT),
    UNDERLINE(AnnotationType.UNDERLINE), STAMP(AnnotationType.STAMP), HIGHLIGHT(AnnotationType.HIGHLIGHT),
    CAMERA(AnnotationType.STAMP), INSTANT_COMMENT_MARKER(AnnotationType.NOTE);

    private final AnnotationType type;

    AnnotationTool(AnnotationType type) { this.type = type; }

    /** The type of annotation the tool makes; null for tools that make none. */
    public AnnotationType toAnnotationType() { return type; }
}
