// Stand-in for the SDK's annotation creation tools, each with the annotation type it makes.
package com.pspdfkit.ui.special_mode.controller;

import com.pspdfkit.annotations.AnnotationType;

public enum AnnotationTool {
    NONE(null), ERASER(null), ANNOTATION_MULTI_SELECTION(null),
    CIRCLE(AnnotationType.CIRCLE), FREETEXT(AnnotationType.FREETEXT), FREETEXT_CALLOUT(AnnotationType.FREETEXT),
    IMAGE(AnnotationType.STAMP), INK(AnnotationType.INK), MAGIC_INK(AnnotationType.INK),
    INSTANT_HIGHLIGHT_COMMENT(AnnotationType.HIGHLIGHT), LINE(AnnotationType.LINE),
    MEASUREMENT_AREA_ELLIPSE(AnnotationType.CIRCLE), MEASUREMENT_AREA_POLYGON(AnnotationType.POLYGON),
    MEASUREMENT_AREA_RECT(AnnotationType.SQUARE), MEASUREMENT_DISTANCE(AnnotationType.LINE),
    MEASUREMENT_PERIMETER(AnnotationType.POLYLINE), MEASUREMENT_SCALE_CALIBRATION(AnnotationType.LINE),
    NOTE(AnnotationType.NOTE), POLYGON(AnnotationType.POLYGON), POLYLINE(AnnotationType.POLYLINE),
    REDACTION(AnnotationType.REDACT), SIGNATURE(AnnotationType.INK), SOUND(AnnotationType.SOUND),
    SQUARE(AnnotationType.SQUARE), SQUIGGLY(AnnotationType.SQUIGGLY), STRIKEOUT(AnnotationType.STRIKEOUT),
    UNDERLINE(AnnotationType.UNDERLINE);

    private final AnnotationType type;

    AnnotationTool(AnnotationType type) { this.type = type; }

    /** The type of annotation the tool makes; null for tools that make none. */
    public AnnotationType toAnnotationType() { return type; }
}
