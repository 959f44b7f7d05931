package com.pspdfkit.internal.views.page.helpers;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.R;
import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.internal.core.NativeSignatureMapper;
import com.pspdfkit.internal.jni.NativeAnnotationHitDetectionOptions;
import com.pspdfkit.internal.jni.NativeAnnotationType;
import com.pspdfkit.internal.model.InternalDocument;
import com.pspdfkit.internal.utilities.AnnotationPropertySupport;
import com.pspdfkit.internal.utilities.MatrixPointUtils;
import com.pspdfkit.internal.utilities.MiscUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

import w.m_2;

/**
 * A utility class that performs hit testing of {@link com.pspdfkit.annotations.Annotation}s.
 */
public class AnnotationHitTester {
    /**
     * This empty type list is shared by every native hit query, so it must never be changed.
     */
    private static final ArrayList<NativeAnnotationType> NO_NATIVE_TYPES = new ArrayList<>();
    @SuppressWarnings("NotNullFieldNotInitialized")
    private @NonNull List<? extends Annotation> annotations = Collections.emptyList();
    private final @NonNull m_2 identifierMap = new m_2();
    private final @NonNull PointF lastPoint = new PointF();
    private final @NonNull List<Annotation> cachedHits = new ArrayList<>();
    private final @NonNull InternalDocument document;
    private final int minTouchSize;
    private final @NonNull EnumSet<AnnotationType> allowedTypes;

    /**
     * Initializes {@link com.pspdfkit.annotations.Annotation} hit tester.
     *
     * @param context Context to read the metric values from.
     */
    public AnnotationHitTester(
        @NonNull Context context,
        @NonNull InternalDocument document,
        @Nullable EnumSet<AnnotationType> allowedTypes
    ) {
        // The minimum touch size is read in pixels. Hit tests later convert it into page units.
        this(
            document,
            context.getResources().getDimensionPixelSize(R.dimen.pspdf__min_editable_annotation_touch_size),
            allowedTypes
        );
    }

    public AnnotationHitTester(
        @NonNull InternalDocument document,
        int minTouchSize,
        @Nullable EnumSet<AnnotationType> allowedTypes
    ) {
        this.document = document;
        this.minTouchSize = minTouchSize;
        if (allowedTypes == null) {
            allowedTypes = EnumSet.noneOf(AnnotationType.class);
        } else {
            // The set is copied, so later changes to the caller's set do not affect this tester.
            allowedTypes = EnumSet.copyOf(allowedTypes);
        }
        this.allowedTypes = allowedTypes;
    }

    /**
     * @return Returns true if selected annotation can be interacted with.
     */
    public boolean isTouchable(@NonNull Annotation annotation) {
        // Types in the given set are excluded. A null set excludes nothing.
        return !allowedTypes.contains(annotation.getType()) && AnnotationPropertySupport.isTouchableAnnotation(annotation);
    }

    /**
     * Returns an annotation at the specified position.
     *
     * @param event               The touch event received from the view.
     * @param documentToViewTransformation Optional transformation that transforms the point from page to screen
     *                            coordinates.
     */
    public Annotation getAnnotationAt(MotionEvent event, Matrix documentToViewTransformation) {
        return MiscUtils.firstOrNull(hitTest(event.getX(), event.getY(), documentToViewTransformation, false));
    }

    /**
     * Returns all annotations at the specified position.
     *
     * @param event               The touch event received from the view.
     * @param documentToViewTransformation Optional transformation that transforms the point from page to screen
     *                            coordinates.
     */
    public List<Annotation> getAnnotationsAt(MotionEvent event, Matrix documentToViewTransformation) {
        return hitTest(event.getX(), event.getY(), documentToViewTransformation, true);
    }

    /**
     * Get all annotations contained within the provided PDF coordinates.
     *
     * @param rectF The minimum bounding rectangle in which annotations must be contained
     * @return A list of annotations contained within the rectangle
     */
    public List<Annotation> getAnnotationsIn(RectF rectF) {
        if (!hasAnnotations()) {
            return Collections.emptyList();
        }

        return findAnnotationsInRect(rectF, 0);
    }

    /**
     * Updates the hit tester to use the provided annotation list.
     */
    public void setAnnotations(@NonNull List<? extends Annotation> annotations) {
        this.annotations = annotations;
        for (Annotation annotation : annotations) {
            // Only annotations that have a native counterpart are registered, because native
            // results are mapped back to Java objects by identifier.
            if (annotation.getInternal().getNativeAnnotation() != null) {
                identifierMap.f(
                    annotation.getInternal().getNativeAnnotation().getIdentifier(),
                    annotation
                );
            }
        }

        // The cache is cleared after the list changes, so a repeated point cannot return hits from
        // the previous list.
        synchronized (this) {
            lastPoint.set(0, 0);
            cachedHits.clear();
        }
    }

    @SuppressWarnings({ "NullAway", "RedundantSuppression" })
    @NonNull
    private List<Annotation> hitTest(
        float x,
        float y,
        Matrix documentToViewTransformation,
        boolean returnWholeList
    ) {
        if (!hasAnnotations()) {
            return Collections.emptyList();
        }

        // Hit test in PDF coordinates.
        final PointF hitPoint = new PointF(x, y);
        // The touch point is converted from view to page coordinates before it is compared with
        // the cached point or sent to native code.
        MatrixPointUtils.unmapPoint(hitPoint, documentToViewTransformation);

        // This is a 1×1 rectangle at the touch point. The native side widens the match by the
        // minimum touch size.
        final RectF hitRect = new RectF(hitPoint.x, hitPoint.y, hitPoint.x + 1, hitPoint.y + 1);

        // Reuse the cached hits when the same point is tested again.
        synchronized (this) {
            // The cache compares exact float coordinates, so only an identical page point reuses
            // the previous results.
            if (lastPoint.equals(hitPoint)) {
                return filterHits(cachedHits, returnWholeList);
            }
        }

        // Take the touch size to request a little more
        List<Annotation> annotations = findAnnotationsInRect(hitRect, getScaledTouchSize(documentToViewTransformation));

        synchronized (this) {
            lastPoint.set(hitPoint);
            cachedHits.clear();
            cachedHits.addAll(annotations);
            // Results are copied or wrapped, so callers never hold the shared cache list.
            return filterHits(cachedHits, returnWholeList);
        }
    }

    private float getScaledTouchSize(Matrix matrix) {
        // The touch size is converted from screen pixels to page units, so it shrinks as the page
        // is zoomed in.
        return MatrixPointUtils.unmapScale(minTouchSize, matrix);
    }

    /**
     * Returns true if there are annotations to hit test and a document is set.
     */
    private boolean hasAnnotations() {
        return !annotations.isEmpty() && document != null;
    }

    /**
     * Gets all annotations grouped with the selected annotation.
     */
    @Nullable
    public List<Annotation> getAnnotationsInGroup(@Nullable String group) {
        if (group == null) {
            return null;
        }

        List<Annotation> attachedAnnotations = getAttachedAnnotations();
        List<Annotation> groupingAnnotations = new ArrayList<>(attachedAnnotations.size());

        for (Annotation a : attachedAnnotations) {
            if (group.equals(a.getGroup())) {
                groupingAnnotations.add(a);
            }
        }

        // If there is only single annotation with the group, we will not perform annotation grouping.
        if (groupingAnnotations.size() == 1) {
            return null;
        }
        return groupingAnnotations;
    }

    @NonNull
    private List<Annotation> getAttachedAnnotations() {
        // Only annotations that are touchable and attached to the document are hit-tested or
        // grouped.
        List<Annotation> attachedAnnotations = new ArrayList<>(annotations.size());
        for (int i = 0; i < annotations.size(); i++) {
            final Annotation annotation = annotations.get(i);
            if (isTouchable(annotation) && annotation.isAttached()) {
                attachedAnnotations.add(annotation);
            }
        }
        return attachedAnnotations;
    }

    /**
     * Using native code, finds every annotation contained within the given {@link RectF}
     *
     * @param rectF             Rectangle describing the hit test area in document coordinates
     * @param forceNativeMinimumTouchSize Minimum touch size passed to the native hit detection.
     * @return A list of annotations contained within the rectangle.
     */
    @SuppressWarnings("MethodLength")
    @NonNull
    private List<Annotation> findAnnotationsInRect(
        @NonNull RectF rectF,
        float forceNativeMinimumTouchSize
    ) {
        List<Annotation> annotationsToConvertAndSort = getAttachedAnnotations();
        if (annotationsToConvertAndSort.isEmpty()) {
            return Collections.emptyList();
        }

        // Native code filters the annotations by the rectangle and decides the order. The first
        // entry is the one treated as the top hit.
        return NativeSignatureMapper.toAnnotations(
            document.getNativeDocument().filterAndSortAnnotationsAtPdfRect(
                NativeSignatureMapper.toNativeAnnotations(
                    annotationsToConvertAndSort
                ),
                rectF,
                new NativeAnnotationHitDetectionOptions(
                    NO_NATIVE_TYPES,
                    forceNativeMinimumTouchSize,
                    true
                )
            ),
            identifierMap
        );
    }

    @NonNull
    private List<Annotation> filterHits(
        @NonNull List<Annotation> hits,
        boolean returnWholeList
    ) {
        // A single-hit request still reads element 0 of the native ordering.
        if (returnWholeList) {
            return new ArrayList<>(hits);
        } else if (hits.size() != 0) {
            return Collections.singletonList(hits.get(0));
        } else {
            return Collections.emptyList();
        }
    }
}
