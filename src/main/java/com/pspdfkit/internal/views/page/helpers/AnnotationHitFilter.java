package com.pspdfkit.internal.views.page.helpers;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.internal.utilities.AnnotationPropertySupport;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

/**
 * A filtering utility for the {@link AnnotationHitTester}.
 */
public class AnnotationHitFilter {
    /**
     * Applies type, custom and interactivity rules on top of the raw results from the hit tester.
     */
    private final @NonNull AnnotationHitTester hitTester;
    /**
     * All types are allowed by default. This set is held by reference, not copied.
     */
    private @NonNull EnumSet<AnnotationType> allowedTypes = EnumSet.allOf(AnnotationType.class);
    private @Nullable AnnotationHitFilter.AnnotationFilter filter = null;

    public AnnotationHitFilter(@NonNull AnnotationHitTester hitTester) {
        this.hitTester = hitTester;
    }

    /**
     * Gets first hit annotation or null if none was found.
     */
    @Nullable
    public Annotation getFirstHit(
        @NonNull MotionEvent event,
        @Nullable Matrix documentToViewMatrix,
        boolean nonInteractive
    ) {
        // The full hit list is requested so that the first match, not just the first raw hit, is
        // returned.
        List<Annotation> hits = hitTester.getAnnotationsAt(event, documentToViewMatrix);
        for (Annotation annotation : hits) {
            if (matches(annotation, nonInteractive)) {
                return annotation;
            }
        }
        return null;
    }

    /**
     * Gets all annotations that were hit.
     */
    @NonNull
    public List<Annotation> getHits(
        @NonNull MotionEvent event,
        @Nullable Matrix documentToViewMatrix,
        boolean nonInteractive
    ) {
        final List<Annotation> hits = hitTester.getAnnotationsAt(event, documentToViewMatrix);
        List<Annotation> filteredAnnotations = new ArrayList<>(hits.size());
        for (Annotation hit : hits) {
            if (matches(hit, nonInteractive)) {
                filteredAnnotations.add(hit);
            }
        }
        return filteredAnnotations;
    }

    /**
     * @return Returns true if the hit tester considers the annotation touchable.
     */
    public boolean isAcceptedByTester(@NonNull Annotation annotation) {
        return hitTester.isTouchable(annotation);
    }

    /**
     * @return Returns all annotations grouped with the selected annotation.
     */
    @Nullable
    public List<Annotation> getGroupAnnotations(@Nullable Annotation annotation) {
        if (annotation == null) {
            return null;
        }
        return getAnnotationsInGroup(annotation.getGroup());
    }

    /**
     * @return Returns all annotations with the passed in group name.
     */
    @Nullable
    public List<Annotation> getAnnotationsInGroup(@Nullable String group) {
        return hitTester.getAnnotationsInGroup(group);
    }

    /**
     * Gets all annotations contained within the provided {@link RectF}
     *
     * @param nonInteractive If true, non-interactive annotations will also be returned.
     * @return A list of annotations contained within the rectangle.
     */
    @NonNull
    public List<Annotation> getHitsInRect(@NonNull RectF rectF, boolean nonInteractive) {
        List<Annotation> annotations = hitTester.getAnnotationsIn(rectF);
        List<Annotation> filteredAnnotations = new ArrayList<>(annotations.size());
        for (Annotation annotation : annotations) {
            if (matches(annotation, nonInteractive)) {
                filteredAnnotations.add(annotation);
            }
        }
        return filteredAnnotations;
    }

    /**
     * @return Returns true if selected annotation is interactable (selectable).
     */
    public boolean isInteractive(Annotation annotation) {
        return isTypeAllowed(annotation.getType())
            && AnnotationPropertySupport.isInteractiveAnnotation(annotation)
            && annotation.isAttached();
    }

    /**
     * Sets allowed annotation types that can be filtered in this currently attached document.
     */
    public void setAllowedTypes(@NonNull EnumSet<AnnotationType> allowedTypes) {
        this.allowedTypes = allowedTypes;
    }

    private boolean isTypeAllowed(@NonNull AnnotationType type) {
        return allowedTypes.contains(type);
    }

    public void setFilter(@Nullable AnnotationFilter filter) {
        this.filter = filter;
    }

    private boolean matches(@NonNull Annotation annotation, boolean nonInteractive) {
        // The filter is read once into a local, so a concurrent setFilter cannot change it between
        // the null check and the call.
        AnnotationFilter currentFilter = filter;
        // The custom filter and the tester must both accept the annotation. The interactivity
        // check is skipped only when nonInteractive is true.
        return (currentFilter == null || currentFilter.accept(annotation)) && isAcceptedByTester(annotation) && (nonInteractive || isInteractive(annotation));
    }

    public interface AnnotationFilter {
        boolean accept(@NonNull Annotation annotation);
    }
}
