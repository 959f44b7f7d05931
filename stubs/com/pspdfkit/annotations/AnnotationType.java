// Stand-in for the SDK's annotation type list.
package com.pspdfkit.annotations;

public enum AnnotationType {
    /**
     * Unlike the SDK, this list has no CARET, POPUP or WATERMARK types.
     */
    CIRCLE, FILE, FREETEXT, HIGHLIGHT, INK, LINE, LINK, NOTE, POLYGON, POLYLINE, REDACT, RICHMEDIA, SCREEN,
    SOUND, SQUARE, SQUIGGLY, STAMP, STRIKEOUT, UNDERLINE, WIDGET
}
