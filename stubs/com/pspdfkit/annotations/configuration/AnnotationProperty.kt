// Stand-in for the SDK's list of annotation properties a tool's configuration can offer.
package com.pspdfkit.annotations.configuration

enum class AnnotationProperty {
    COLOR, FILL_COLOR, OUTLINE_COLOR, THICKNESS, BORDER_STYLE, ANNOTATION_ALPHA, ANNOTATION_NOTE, OVERLAY_TEXT,
    REPEAT_OVERLAY_TEXT, TEXT_SIZE, FONT, LINE_ENDS, LINE_ENDS_FILL_COLOR, SCALE, PRECISION
}
