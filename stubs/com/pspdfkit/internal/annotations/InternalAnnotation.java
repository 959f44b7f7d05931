// Stand-in for the SDK's internal side of an annotation: its property map (whose changes go to the
// property change listener that the editing code registers), and the object number and engine handle
// (through a holder) its document's store gave; once stored, each change also goes to the store's manager.
package com.pspdfkit.internal.annotations;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.internal.annotations.properties.AnnotationPropertyMap;
import com.pspdfkit.internal.jni.NativeAnnotation;
import com.pspdfkit.internal.undo.annotations.AnnotationPropertyChangeListener;

public class InternalAnnotation implements AnnotationPropertyMap.PropertyChangeListener {
    private final Annotation annotation;
    private final AnnotationPropertyMap properties = new AnnotationPropertyMap();
    private AnnotationPropertyChangeListener changeListener;
    private int objectNumber = -1;
    private NativeAnnotationHolder holder;
    private com.pspdfkit.internal.jni.NativeResourceManager resourceManager;
    private com.pspdfkit.internal.jni.NativeAnnotationManager manager;

    public InternalAnnotation(Annotation annotation) {
        this.annotation = annotation;
        properties.setListener(this);
    }

    public AnnotationPropertyMap getProperties() { return properties; }

    public void setPropertyChangeListener(AnnotationPropertyChangeListener listener) { changeListener = listener; }

    public AnnotationPropertyChangeListener getPropertyChangeListener() { return changeListener; }

    public int getObjectNumber() { return objectNumber; }

    /** The engine's handle, given when the annotation is stored in a document; null before. */
    public NativeAnnotation getNativeAnnotation() { return holder == null ? null : holder.getNativeAnnotation(); }

    /** Stores the annotation under the object number; its engine handle is held through the store's holder cache. */
    void attach(int objectNumber, AnnotationHolderCache holders, com.pspdfkit.internal.jni.NativeAnnotationManager manager) {
        this.objectNumber = objectNumber;
        holder = holders.createHolder(new NativeAnnotation(objectNumber, annotation), manager);
        resourceManager = manager.getResourceManager();
        this.manager = manager;
    }

    /** The engine's handle; fails when the annotation is not stored in a document. */
    public NativeAnnotation requireNativeAnnotation() {
        NativeAnnotation nativeAnnotation = getNativeAnnotation();
        if (nativeAnnotation == null) throw new IllegalStateException("Annotation is not attached to a document");
        return nativeAnnotation;
    }

    /** The store of the images and files of the document holding the annotation; null before it is stored. */
    public com.pspdfkit.internal.jni.NativeResourceManager getNativeResourceManager() { return resourceManager; }

    @Override
    public void onPropertyChanged(int propertyKey, Object oldValue, Object newValue) {
        AnnotationPropertyChangeListener listener = changeListener;
        if (listener != null) listener.onAnnotationPropertyChange(annotation, propertyKey, newValue, oldValue);
        // A measurement's value follows its bounding box (key 3) and points (key 9), as the engine keeps it.
        if (propertyKey == 3 || propertyKey == 9) updateMeasurementContentsString();
        if (manager != null) manager.annotationUpdated(annotation);
    }

    /** Present once the annotation carries measurement data. */
    public static final int MEASUREMENT = 1001;
    static final int MEASUREMENT_PRECISION = 1002;
    static final int MEASUREMENT_SCALE = 1003;

    public com.pspdfkit.annotations.measurements.MeasurementPrecision getMeasurementPrecision() {
        return (com.pspdfkit.annotations.measurements.MeasurementPrecision) properties.get(MEASUREMENT_PRECISION);
    }

    public void setMeasurementPrecision(com.pspdfkit.annotations.measurements.MeasurementPrecision precision) {
        properties.setProperty(MEASUREMENT_PRECISION, precision);
    }

    public com.pspdfkit.annotations.measurements.Scale getMeasurementScale() {
        return (com.pspdfkit.annotations.measurements.Scale) properties.get(MEASUREMENT_SCALE);
    }

    public void setMeasurementScale(com.pspdfkit.annotations.measurements.Scale scale) { properties.setProperty(MEASUREMENT_SCALE, scale); }

    /** The document the annotation belongs to; annotations here are kept by page stores, not documents. */
    public com.pspdfkit.internal.model.InternalDocument getInternalDocument() { return null; }

    /**
     * Rewrites the contents of a measurement with its value at its scale and precision, as the SDK's measurement
     * utilities compute it (squares and polygons their area, circles their elliptic area, lines their length);
     * false when there is none to rewrite.
     */
    public boolean updateMeasurementContentsString() {
        if (!annotation.isMeasurement()) return false;
        com.pspdfkit.annotations.measurements.MeasurementMode mode = com.pspdfkit.internal.utilities.measurements.MeasurementUtils.getMeasurementMode(annotation.getType());
        if (mode == null || getMeasurementScale() == null || getMeasurementPrecision() == null) return false;
        com.pspdfkit.internal.utilities.measurements.MeasurementProperties measurement =
                new com.pspdfkit.internal.utilities.measurements.MeasurementProperties(getMeasurementScale(), getMeasurementPrecision(), mode, null);
        android.graphics.RectF box = annotation.getBoundingBox();
        com.pspdfkit.internal.utilities.measurements.MeasurementLabelValue value;
        if (annotation.getType() == com.pspdfkit.annotations.AnnotationType.CIRCLE) {
            value = com.pspdfkit.internal.utilities.measurements.MeasurementUtils.calculateCircularAreaValue(measurement, box.width(), box.height());
        } else if (annotation.getType() == com.pspdfkit.annotations.AnnotationType.SQUARE) {
            value = com.pspdfkit.internal.utilities.measurements.MeasurementUtils.calculateMeasurementValue(measurement, java.util.Arrays.asList(
                    new android.graphics.PointF(box.left, box.top), new android.graphics.PointF(box.right, box.top),
                    new android.graphics.PointF(box.right, box.bottom), new android.graphics.PointF(box.left, box.bottom)));
        } else {
            value = com.pspdfkit.internal.utilities.measurements.MeasurementUtils.calculateMeasurementValue(measurement,
                    com.pspdfkit.internal.utilities.AnnotationPropertySupport.getAnnotationPoints(annotation));
        }
        if (value == null) return false;
        annotation.setContents(value.getLabel());
        return true;
    }

    private com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant variant;

    /** The tool variant that created the annotation. */
    public void setVariant(com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant variant) { this.variant = variant; }

    public com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant getVariant() { return variant; }

    private int rotation;

    /** The annotation's own rotation in degrees: a free text's rotation property, else the one set here (none at first). */
    public int getRotation() {
        return annotation instanceof com.pspdfkit.annotations.FreeTextAnnotation
                ? ((com.pspdfkit.annotations.FreeTextAnnotation) annotation).getRotation() : rotation;
    }

    public void setRotation(int rotation) {
        if (annotation instanceof com.pspdfkit.annotations.FreeTextAnnotation) {
            ((com.pspdfkit.annotations.FreeTextAnnotation) annotation).setRotation(rotation);
        } else {
            this.rotation = rotation;
        }
    }

    /** The annotation's unrotated content size copied into out, or null when none was set. */
    public android.graphics.RectF getContentSize(android.graphics.RectF out) {
        android.graphics.RectF size = annotation.getUnrotatedContentSize();
        if (size == null) return null;
        out.set(size);
        return out;
    }

    /**
     * The box becomes the content size (or the box's own size), scaled, turned by the annotation's and page's
     * rotation, and kept at the box's centre.
     */
    public void adjustBoundsForRotation(float scale) {
        android.graphics.RectF box = annotation.getBoundingBox();
        box.sort();
        android.graphics.RectF content = annotation.getUnrotatedContentSize();
        float width = content != null ? Math.abs(content.width()) : box.width();
        float height = content != null ? Math.abs(content.height()) : box.height();
        com.pspdfkit.utils.Size rotated = com.pspdfkit.internal.utilities.GeometryUtils.getRotatedBoundingSize(
                new com.pspdfkit.utils.Size(width * scale, height * scale), getRotation() + getPageRotation());
        float cx = box.centerX();
        float cy = box.centerY();
        annotation.setBoundingBox(new android.graphics.RectF(cx - rotated.width / 2, cy + rotated.height / 2,
                cx + rotated.width / 2, cy - rotated.height / 2));
    }

    /** Whether the content's width and height swap on screen: on a page turned a quarter. */
    public boolean needsFlippedContentSize() { return getPageRotation() % 180 != 0; }

    /** The rotation of the annotation's page in degrees (pages are shown unrotated here). */
    public int getPageRotation() { return 0; }

    /** Whether the annotation carries Instant comments: it was marked as their root. */
    public boolean hasInstantComments() { return instantCommentRoot; }

    private boolean instantCommentRoot;

    /** Marks the annotation as the root that Instant comments hang on. */
    public void markAsInstantCommentRoot() { instantCommentRoot = true; }
}
