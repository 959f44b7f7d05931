/*
 * Immutable pair of a recognized ShapeTemplate and an integer count. It can be built from the enum
 * constant or from its string identifier.
 */
package com.pspdfkit.internal.annotations.shapedetector;

import androidx.annotation.NonNull;

public final class TemplateMatch {
    @NonNull private final ShapeTemplate template;
    private final int count;

    public TemplateMatch(@NonNull ShapeTemplate template, int count) {
        this.template = template;
        this.count = count;
    }

    /**
     * An unrecognized or null identifier becomes NO_TEMPLATE through fromIdentifier instead of
     * failing.
     */
    public TemplateMatch(@NonNull String identifier, int count) {
        this(ShapeTemplate.fromIdentifier(identifier), count);
    }

    @NonNull
    public ShapeTemplate getTemplate() {
        return template;
    }

    public int getCount() {
        return count;
    }
}
