/*
 * Maps the string identifiers reported for detected shapes to enum constants, with NO_TEMPLATE as
 * the result when nothing matches.
 */
package com.pspdfkit.internal.annotations.shapedetector;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public enum ShapeTemplate {
    RECTANGLE("PSPDFShapeTemplateIdentifierRectangle"),
    CIRCLE("PSPDFShapeTemplateIdentifierCircle"),
    LINE("PSPDFShapeTemplateIdentifierLine"),
    LINE_ARROW_START("PSPDFShapeTemplateIdentifierLineArrowStart"),
    LINE_ARROW_END("PSPDFShapeTemplateIdentifierLineArrowEnd"),
    CURVE("PSPDFShapeTemplateIdentifierCurve"),
    NO_TEMPLATE("");

    private final String identifier;

    ShapeTemplate(String identifier) {
        this.identifier = identifier;
    }

    @NonNull
    public static ShapeTemplate fromIdentifier(@Nullable String identifier) {
        for (ShapeTemplate value : ShapeTemplate.values()) {
            // equals is called on the constant's identifier, not on the argument, so a null
            // argument simply compares unequal.
            if (value.identifier.equals(identifier)) {
                return value;
            }
        }
        return ShapeTemplate.NO_TEMPLATE;
    }
}
