// Stands in for the SDK's look of a page-grid thumbnail's label: its text appearance and background (resource ids, 0 for none).
package com.pspdfkit.internal.views.document.editor;

public final class ThumbnailItemStyle {
    public final int labelStyle;
    public final int labelBackground;

    public ThumbnailItemStyle(int labelStyle, int labelBackground) {
        this.labelStyle = labelStyle;
        this.labelBackground = labelBackground;
    }
}
