// Stand-in for the SDK's annotation base class: its type, the kinds the licence checks single out, its
// page, object number, and the properties (colour, alpha, bounding box, contents…) kept in its
// internal property map, so every setter reaches the property listener.
package com.pspdfkit.annotations;

import android.graphics.RectF;

import com.pspdfkit.internal.annotations.InternalAnnotation;

public abstract class Annotation {
    static final int COLOR = 1;
    static final int ALPHA = 2;
    static final int BOUNDING_BOX = 3;
    static final int FILL_COLOR = 4;
    static final int BORDER_WIDTH = 5;
    static final int CONTENTS = 6;
    static final int GROUP = 7;
    static final int LINES = 8;
    static final int POINTS = 9;
    static final int LINE_ENDS = 10;
    static final int BORDER_STYLE = 11;
    static final int BORDER_EFFECT = 12;
    static final int BORDER_EFFECT_INTENSITY = 13;
    static final int BORDER_DASH_ARRAY = 14;
    static final int FILL_ALPHA = 15;
    static final int FLAGS = 16;
    static final int IN_REPLY_TO = 17;
    static final int NAME = 18;

    private final InternalAnnotation internal = new InternalAnnotation(this);
    private int pageIndex;

    protected Annotation(int pageIndex) { this.pageIndex = pageIndex; }

    public abstract AnnotationType getType();

    /** Whether the annotation carries measurement data (its measurement properties were set up). */
    public boolean isMeasurement() { return internal.getProperties().get(InternalAnnotation.MEASUREMENT) != null; }

    public boolean isSignature() { return false; }

    public InternalAnnotation getInternal() { return internal; }

    private android.graphics.RectF unrotatedContentSize;

    /** Whether the UI lets the user turn the annotation (free text and stamps). */
    public boolean isUiRotationSupported() {
        AnnotationType type = getType();
        return type == AnnotationType.FREETEXT || type == AnnotationType.STAMP;
    }

    /** The unrotated size of the content (width, height as a rect from 0); with the flag, the box follows now. */
    public void setContentSize(android.graphics.RectF size, boolean adjustBounds) {
        unrotatedContentSize = new android.graphics.RectF(size);
        if (adjustBounds) internal.adjustBoundsForRotation(1f);
    }

    /** The content size last set, null when none was. */
    public android.graphics.RectF getUnrotatedContentSize() { return unrotatedContentSize; }

    public int getPageIndex() { return pageIndex; }

    /** The number the page's annotation store gave it; -1 until it is added to a page. */
    public int getObjectNumber() { return internal.getObjectNumber(); }

    /** True once the annotation is stored in a document (it then has an engine handle). */
    public boolean isAttached() { return internal.getNativeAnnotation() != null; }

    public String getGroup() { return get(GROUP, null); }

    public String getName() { return get(NAME, null); }

    public void setName(String name) { internal.getProperties().setProperty(NAME, name); }

    /** A copy of the annotation's flags (none set by default). */
    public java.util.EnumSet<AnnotationFlags> getFlags() {
        java.util.EnumSet<AnnotationFlags> flags = get(FLAGS, null);
        return flags == null ? java.util.EnumSet.noneOf(AnnotationFlags.class) : java.util.EnumSet.copyOf(flags);
    }

    public void setFlags(java.util.EnumSet<AnnotationFlags> flags) { internal.getProperties().setProperty(FLAGS, java.util.EnumSet.copyOf(flags)); }

    public int getColor() { return get(COLOR, 0); }

    public void setColor(int color) { internal.getProperties().setProperty(COLOR, color); }

    public float getAlpha() { return get(ALPHA, 1f); }

    public void setAlpha(float alpha) { internal.getProperties().setProperty(ALPHA, alpha); }

    public int getFillColor() { return get(FILL_COLOR, 0); }

    public void setFillColor(int color) { internal.getProperties().setProperty(FILL_COLOR, color); }

    public float getBorderWidth() { return get(BORDER_WIDTH, 1f); }

    public void setBorderWidth(float width) { internal.getProperties().setProperty(BORDER_WIDTH, width); }

    public BorderStyle getBorderStyle() { return get(BORDER_STYLE, BorderStyle.SOLID); }

    public void setBorderStyle(BorderStyle style) { internal.getProperties().setProperty(BORDER_STYLE, style); }

    public BorderEffect getBorderEffect() { return get(BORDER_EFFECT, BorderEffect.NO_EFFECT); }

    public void setBorderEffect(BorderEffect effect) { internal.getProperties().setProperty(BORDER_EFFECT, effect); }

    public float getBorderEffectIntensity() { return get(BORDER_EFFECT_INTENSITY, 0f); }

    public void setBorderEffectIntensity(float intensity) { internal.getProperties().setProperty(BORDER_EFFECT_INTENSITY, intensity); }

    public java.util.List<Integer> getBorderDashArray() { return get(BORDER_DASH_ARRAY, null); }

    public void setBorderDashArray(java.util.List<Integer> dashes) { internal.getProperties().setProperty(BORDER_DASH_ARRAY, dashes); }

    public float getFillAlpha() { return get(FILL_ALPHA, getAlpha()); }

    public void setFillAlpha(float alpha) { internal.getProperties().setProperty(FILL_ALPHA, alpha); }

    public String getContents() { return get(CONTENTS, null); }

    public void setContents(String contents) { internal.getProperties().setProperty(CONTENTS, contents); }

    /** The annotation this one replies to; null when it is no reply. */
    public Annotation getInReplyTo() { return get(IN_REPLY_TO, null); }

    public void setInReplyTo(Annotation annotation) { internal.getProperties().setProperty(IN_REPLY_TO, annotation); }

    /** A copy of the box in PDF page coordinates (top above bottom). */
    public RectF getBoundingBox() { return new RectF(get(BOUNDING_BOX, new RectF())); }

    /** The box written into the given rect, which is returned. */
    public RectF getBoundingBox(RectF into) {
        into.set(get(BOUNDING_BOX, new RectF()));
        return into;
    }

    public void setBoundingBox(RectF box) { internal.getProperties().setProperty(BOUNDING_BOX, new RectF(box)); }

    @SuppressWarnings("unchecked")
    <T> T get(int key, T fallback) {
        Object value = internal.getProperties().get(key);
        return value == null ? fallback : (T) value;
    }

    /** The smallest box (PDF points) a resize may give the annotation. */
    public com.pspdfkit.utils.Size getMinimumSize() { return new com.pspdfkit.utils.Size(16f, 16f); }

    /** Whether the user may not change or delete the annotation (no annotation is locked here). */
    public boolean isLocked() { return false; }

    /** Appearance streams are drawn by the renderer stand-in; regenerating one is not in this build. */
    public void generateAppearanceStream() { throw new UnsupportedOperationException("generateAppearanceStream is not in this build"); }
}
