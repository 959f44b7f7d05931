/*
 * Keeps two process-wide theme styles, built from a Context in initialize. It combines them with
 * license feature flags and a PdfConfiguration to produce form colors, page render settings and
 * excluded annotation types. initialize must run before any getter that reads a style, because
 * both style getters throw PSPDFKitException while their field is still null. The per-document
 * color getters return Color.TRANSPARENT when FeatureFlags reports the configuration and document
 * as not enabled; otherwise they read a field of the form style. createPageRenderConfiguration
 * gathers all of these into one builder.
 */
package com.pspdfkit.internal.utilities;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.NonNull;

import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.configuration.rendering.PageRenderConfiguration;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.exceptions.PSPDFKitException;
import com.pspdfkit.internal.FeatureFlags;
import com.pspdfkit.internal.configuration.theming.AnnotationSelectionStyle;
import com.pspdfkit.internal.configuration.theming.FormSelectionStyle;
import com.pspdfkit.internal.jni.NativeLicenseFeatures;

import java.util.ArrayList;
import java.util.EnumSet;

public class ConfigurationUtils {

    /**
     * Static state shared by every caller in the process; it stays null until initialize runs.
     */
    private static AnnotationSelectionStyle annotationThemeConfiguration;

    private static FormSelectionStyle formThemeConfiguration;

    /**
     * Each call builds fresh style objects, so a later call replaces the styles created by an
     * earlier one.
     */
    public static void initialize(@NonNull Context context) {
        annotationThemeConfiguration = new AnnotationSelectionStyle(context);
        formThemeConfiguration = new FormSelectionStyle(context);
    }

    /**
     * Returns the form item highlight color, or {@code null} if the theme defines none.
     */
    public static Integer getFormItemHighlightColor() {
        // Without the ACRO_FORMS feature this returns 0 (transparent) rather than null, so
        // createPageRenderConfiguration still passes a transparent color to the builder.
        if (!FeatureFlags.getInstance().isEnabled(NativeLicenseFeatures.ACRO_FORMS)) {
            return Color.TRANSPARENT;
        }

        final int itemHighlightColor = getFormSelectionThemeConfiguration().itemHighlightColor;
        // A theme value of transparent maps to null, which tells createPageRenderConfiguration to
        // leave the builder's own item highlight color untouched.
        return itemHighlightColor == Color.TRANSPARENT ? null : Integer.valueOf(itemHighlightColor);
    }

    public static FormSelectionStyle getFormSelectionThemeConfiguration() {
        // Throws instead of returning null, so callers never read colors from a missing style.
        if (formThemeConfiguration == null) {
            throw new PSPDFKitException("Make sure to call ConfigurationUtils#parseThemeConfigurations() before calling getFormSelectionThemeConfiguration()");
        }
        return formThemeConfiguration;
    }

    public static int getSignHereOverlayBackgroundColor(@NonNull PdfConfiguration configuration, @NonNull PdfDocument document) {
        // A feature check that fails yields transparent, so nothing is drawn for this element.
        if (!FeatureFlags.getInstance().isEnabledFor(configuration, document)) {
            return Color.TRANSPARENT;
        }
        return ConfigurationUtils.getFormSelectionThemeConfiguration().signHereOverlayColor;
    }

    public static AnnotationSelectionStyle getAnnotationThemeConfiguration() {
        // Same guard as the form style: initialize must have run first.
        if (annotationThemeConfiguration == null) {
            throw new PSPDFKitException("Make sure to call ConfigurationUtils#parseThemeConfigurations() before calling getAnnotationThemeConfiguration()");
        }
        return annotationThemeConfiguration;
    }

    /**
     * Creates the {@link PageRenderConfiguration} for the given configuration and document.
     */
    public static PageRenderConfiguration createPageRenderConfiguration(@NonNull PdfConfiguration configuration, @NonNull PdfDocument document) {
        // Each color getter used here reads the form style, so initialize must have run before
        // this call or it throws.
        PageRenderConfiguration.Builder builder = new PageRenderConfiguration.Builder()
                .paperColor(configuration.getBackgroundColor())
                .formHighlightColor(getFormHighlightColor(configuration, document))
                .formRequiredFieldBorderColor(getFormRequiredFieldBorderColor(configuration, document))
                .signHereOverlayBackgroundColor(getSignHereOverlayBackgroundColor(configuration, document))
                .toGrayscale(configuration.isToGrayscale())
                .invertColors(configuration.isInvertColors())
                .showSignHereOverlay(configuration.getShowSignHereOverlay());

        // This value is optional: with a themed color such as 0xFF3366FF it is set on the builder;
        // with null the builder keeps its default.
        final Integer formItemHighlightColor = getFormItemHighlightColor();
        if (formItemHighlightColor != null) {
            builder.formItemHighlightColor(formItemHighlightColor);
        }

        return builder.build();
    }

    /**
     * Creates a set of {@link AnnotationType} that should be excluded based on the licensed features and the requested annotation types that should be excluded.
     */
    public static EnumSet<AnnotationType> getExcludedAnnotationTypes(@NonNull PdfConfiguration configuration) {
        // Copies the configured list into a new ArrayList, so adding REDACT below leaves the
        // configuration's own collection unchanged.
        ArrayList<AnnotationType> excludedAnnotationTypes = new ArrayList<>(configuration.getExcludedAnnotationTypes());

        if (!FeatureFlags.getInstance().isEnabled(NativeLicenseFeatures.REDACTION)) {
            // If REDACT is already in the configured list, it is now present twice; the EnumSet
            // built below keeps just one.
            excludedAnnotationTypes.add(AnnotationType.REDACT);
        }

        // EnumSet.copyOf throws IllegalArgumentException for an empty collection that is not an
        // EnumSet, so the empty case goes through noneOf instead.
        return excludedAnnotationTypes.isEmpty() ? EnumSet.noneOf(AnnotationType.class) : EnumSet.copyOf(excludedAnnotationTypes);
    }

    public static int getFormRequiredFieldBorderColor(@NonNull PdfConfiguration configuration, @NonNull PdfDocument document) {
        // Same feature gate as the other form colors; a disabled document gets a transparent
        // border.
        if (!FeatureFlags.getInstance().isEnabledFor(configuration, document)) {
            return Color.TRANSPARENT;
        }
        return ConfigurationUtils.getFormSelectionThemeConfiguration().requiredTextBorderColor;
    }

    public static int getFormHighlightColor(@NonNull PdfConfiguration configuration, @NonNull PdfDocument document) {
        // Same feature gate; when enabled, the page-wide form highlight comes from the theme.
        if (!FeatureFlags.getInstance().isEnabledFor(configuration, document)) {
            return Color.TRANSPARENT;
        }
        return ConfigurationUtils.getFormSelectionThemeConfiguration().highlightColor;
    }

}
