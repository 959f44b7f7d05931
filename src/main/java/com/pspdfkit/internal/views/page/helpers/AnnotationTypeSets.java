package com.pspdfkit.internal.views.page.helpers;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.internal.FeatureFlags;
import com.pspdfkit.internal.jni.NativeLicenseFeatures;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

/**
 * Sets of annotation types, and checks of which types are handled under the current license.
 */
public class AnnotationTypeSets {

    /**
     * This is the max set of annotation types we might be able support but this set alone does not guarantee
     * we support all the properties correctly. Support of some annotation types here is controlled by the
     * license. See {@link #isSupportedType(AnnotationType)}
     */
    public static final EnumSet<AnnotationType> SUPPORTED_TYPES = EnumSet.of(
        AnnotationType.HIGHLIGHT,
        AnnotationType.NOTE,
        AnnotationType.STRIKEOUT,
        AnnotationType.UNDERLINE,
        AnnotationType.SQUIGGLY,
        AnnotationType.FREETEXT,
        AnnotationType.STAMP,
        AnnotationType.INK,
        AnnotationType.LINE,
        AnnotationType.SQUARE,
        AnnotationType.CIRCLE,
        AnnotationType.POLYGON,
        AnnotationType.POLYLINE,
        AnnotationType.FILE,
        AnnotationType.SOUND,
        AnnotationType.WIDGET,
        AnnotationType.REDACT
    );

    /**
     * These types are supported whatever the license, and filterSupportedTypes always adds them.
     */
    public static final EnumSet<AnnotationType> ALWAYS_INCLUDED_TYPES = EnumSet.of(
        AnnotationType.NOTE,
        AnnotationType.FILE,
        AnnotationType.SOUND
    );

    public static List<Annotation> filterSupported(List<Annotation> annotations) {
        List<Annotation> filtered = new ArrayList<>(annotations.size());
        for (Annotation annotation : annotations) {
            if (isSupported(annotation)) {
                filtered.add(annotation);
            }
        }
        return filtered;
    }

    public static EnumSet<AnnotationType> filterSupportedTypes(EnumSet<AnnotationType> allowedTypes) {
        EnumSet<AnnotationType> filtered = EnumSet.noneOf(AnnotationType.class);
        for (AnnotationType type : allowedTypes) {
            if (isSupportedType(type)) {
                filtered.add(type);
            }
        }
        // These types are added even when the caller did not allow them, so the result is never
        // smaller than this set.
        filtered.addAll(ALWAYS_INCLUDED_TYPES);
        return filtered;
    }

    /**
     * Returns true if SDK knows how to handle this type of annotation. This function does not guarantee
     * editing it is possible.
     * See {@link #isSupportedType(AnnotationType)}  and {@link #isNonContentType(AnnotationType)}.
     */
    public static boolean isSupported(Annotation annotation) {
        return isSupportedType(annotation.getType());
    }

    /**
     * The name does not match what the method returns: it collects the types that are not NOTE,
     * FILE, FREETEXT or SOUND.
     */
    public static EnumSet<AnnotationType> getUnsupportedTypes(EnumSet<AnnotationType> annotations) {
        EnumSet<AnnotationType> unsupported = EnumSet.noneOf(AnnotationType.class);
        for (AnnotationType annotation : annotations) {
            if (!isNonContentType(annotation)) {
                unsupported.add(annotation);
            }
        }
        return unsupported;
    }

    public static boolean isSupportedType(AnnotationType type) {
        // The order of checks matters: membership first, then always-included types, then the
        // license. Moving the license check earlier would let the license turn off NOTE, FILE and
        // SOUND.
        if (!SUPPORTED_TYPES.contains(type)) {
            return false;
        }
        if (ALWAYS_INCLUDED_TYPES.contains(type)) {
            return true;
        }
        if (type == AnnotationType.WIDGET) {
            // Form widgets depend only on the form feature flag. All other supported types need a
            // full license.
            return FeatureFlags.getInstance().isEnabled(NativeLicenseFeatures.ACRO_FORMS);
        } else {
            return FeatureFlags.getInstance().isFullLicense();
        }
    }

    /**
     * @param type annotation type to test
     * @return true unless the type is NOTE, FILE, FREETEXT or SOUND
     */
    public static boolean isNonContentType(AnnotationType type) {
        return type != AnnotationType.NOTE
            && type != AnnotationType.FILE
            && type != AnnotationType.FREETEXT
            && type != AnnotationType.SOUND;
    }

    /**
     * @return true for supported annotations whose type is NOTE, FILE, FREETEXT or SOUND.
     */
    public static boolean isUnsupportedAnnotation(Annotation annotation) {
        return isSupported(annotation) && !isNonContentType(annotation.getType());
    }
}
