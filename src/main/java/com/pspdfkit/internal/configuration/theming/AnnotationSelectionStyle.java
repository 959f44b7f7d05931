/*
 * Reads how annotation selection is drawn from the current theme and stores it in public final
 * fields: colors, pixel sizes and drawable resource ids for the border, scale and rotation
 * handles, background, edit handles, padding and guide lines, plus four link annotation colors.
 * The constructor reads two styled attribute sets in turn, first the selection style and then the
 * general annotation style. Each set is found through a theme attribute, with a library style as
 * fallback. Any attribute the theme leaves unset falls back to a library color or dimension
 * resource, or to -1 for a drawable. The fields are final, so a theme change needs a new instance.
 */
package com.pspdfkit.internal.configuration.theming;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Px;

import com.pspdfkit.R;
import v1.ColorResolver;

public class AnnotationSelectionStyle {

    /**
     * Color ints come from TypedArray.getColor, so they are packed ARGB values and not resource
     * ids.
     */
    public final int borderColor;
    /**
     * Read with getDimensionPixelSize, which rounds to the nearest pixel and raises any non-zero
     * size below one pixel to 1, so a 0.4px border still becomes 1px.
     */
    @Px public final int borderWidth;

    public final int scaleHandleColor;
    /**
     * Each handle field holds a drawable resource id, or -1 when the theme names no drawable, so a
     * caller must test for -1 before loading it.
     */
    @DrawableRes public final int topLeftScaleHandleDrawable;
    @DrawableRes public final int topCenterScaleHandleDrawable;
    @DrawableRes public final int topRightScaleHandleDrawable;
    @DrawableRes public final int centerLeftScaleHandleDrawable;
    @DrawableRes public final int centerRightScaleHandleDrawable;
    @DrawableRes public final int bottomLeftScaleHandleDrawable;
    @DrawableRes public final int bottomCenterScaleHandleDrawable;
    @DrawableRes public final int bottomRightScaleHandleDrawable;
    @DrawableRes public final int rotationHandleDrawable;

    /**
     * Holds -1 when the theme sets no background drawable, the same as the handle drawables.
     */
    @DrawableRes public final int backgroundDrawable;

    public final int editHandleColor;

    /**
     * Read with getDimensionPixelOffset, which truncates instead of rounding: 7.8px gives 7.
     */
    @Px public final int padding;

    @Px public final int guideLineWidth;
    // The color of a selection guide line.
    public final int guideLineColor;
    /**
     * The themed value is truncated with getDimensionPixelOffset, while the fallback resource is
     * rounded with getDimensionPixelSize, so 2.6px gives 2 from a theme but 3 from the default.
     */
    @Px public final int guideLineIncrease;

    // Link annotation colors
    public final int linkAnnotationBackgroundColor;
    public final int linkAnnotationBorderColor;
    public final int linkAnnotationHighlightBackgroundColor;
    public final int linkAnnotationHighlightBorderColor;

    /**
     * All values are resolved here from the context's theme, so the result reflects the theme of
     * the context that is passed in.
     */
    public AnnotationSelectionStyle(@NonNull Context context) {
        Resources resources = context.getResources();

        // A null attribute set means no XML layout attributes are consulted. Values come from the
        // style named by pspdf__annotationSelectionStyle in the theme, or from
        // PSPDFKit_AnnotationSelection when the theme does not set that attribute.
        TypedArray typedArray =
                context.getTheme()
                        .obtainStyledAttributes(
                                null,
                                R.styleable.pspdf__AnnotationSelection,
                                R.attr.pspdf__annotationSelectionStyle,
                                R.style.PSPDFKit_AnnotationSelection);

        // The fallback argument is evaluated before getColor runs, so the color resource is
        // resolved even when the theme supplies its own color.
        borderColor =
                typedArray.getColor(
                        R.styleable.pspdf__AnnotationSelection_pspdf__borderColor,
                        ColorResolver.resolveColor(context, R.color.pspdf__annotation_selection_border));
        borderWidth =
                typedArray.getDimensionPixelSize(
                        R.styleable.pspdf__AnnotationSelection_pspdf__borderWidth,
                        resources.getDimensionPixelSize(R.dimen.pspdf__annotation_selection_border_width));

        scaleHandleColor =
                typedArray.getColor(
                        R.styleable.pspdf__AnnotationSelection_pspdf__scaleHandleColor,
                        ColorResolver.resolveColor(context, R.color.pspdf__annotation_selection_scalehandle));
        // getResourceId returns the -1 default when the attribute is missing or does not refer to
        // a resource.
        topLeftScaleHandleDrawable =
                typedArray.getResourceId(
                        R.styleable.pspdf__AnnotationSelection_pspdf__topLeftScaleHandleDrawable,
                        -1);
        topCenterScaleHandleDrawable =
                typedArray.getResourceId(
                        R.styleable.pspdf__AnnotationSelection_pspdf__topCenterScaleHandleDrawable,
                        -1);
        topRightScaleHandleDrawable =
                typedArray.getResourceId(
                        R.styleable.pspdf__AnnotationSelection_pspdf__topRightScaleHandleDrawable,
                        -1);
        centerLeftScaleHandleDrawable =
                typedArray.getResourceId(
                        R.styleable.pspdf__AnnotationSelection_pspdf__centerLeftScaleHandleDrawable,
                        -1);
        centerRightScaleHandleDrawable =
                typedArray.getResourceId(
                        R.styleable.pspdf__AnnotationSelection_pspdf__centerRightScaleHandleDrawable,
                        -1);
        bottomLeftScaleHandleDrawable =
                typedArray.getResourceId(
                        R.styleable.pspdf__AnnotationSelection_pspdf__bottomLeftScaleHandleDrawable,
                        -1);
        bottomCenterScaleHandleDrawable =
                typedArray.getResourceId(
                        R.styleable.pspdf__AnnotationSelection_pspdf__bottomCenterScaleHandleDrawable,
                        -1);
        bottomRightScaleHandleDrawable =
                typedArray.getResourceId(
                        R.styleable.pspdf__AnnotationSelection_pspdf__bottomRightScaleHandleDrawable,
                        -1);
        rotationHandleDrawable =
                typedArray.getResourceId(
                        R.styleable.pspdf__AnnotationSelection_pspdf__rotationHandleDrawable,
                        -1);

        backgroundDrawable =
                typedArray.getResourceId(
                        R.styleable.pspdf__AnnotationSelection_pspdf__backgroundDrawable,
                        -1);

        editHandleColor =
                typedArray.getColor(
                        R.styleable.pspdf__AnnotationSelection_pspdf__editHandleColor,
                        ColorResolver.resolveColor(context, R.color.pspdf__annotation_selection_edithandle));

        padding =
                typedArray.getDimensionPixelOffset(
                        R.styleable.pspdf__AnnotationSelection_pspdf__padding,
                        resources.getDimensionPixelOffset(R.dimen.pspdf__annotation_selection_padding));

        guideLineWidth =
                typedArray.getDimensionPixelSize(
                        R.styleable.pspdf__AnnotationSelection_pspdf__guideLineWidth,
                        resources.getDimensionPixelSize(
                                R.dimen.pspdf__annotation_selection_guide_line_width));

        guideLineColor =
                typedArray.getColor(
                        R.styleable.pspdf__AnnotationSelection_pspdf__guideLineColor,
                        ColorResolver.resolveColor(
                                context, R.color.pspdf__annotation_selection_guide_line_color));

        guideLineIncrease =
                typedArray.getDimensionPixelOffset(
                        R.styleable.pspdf__AnnotationSelection_pspdf__guideLineIncrease,
                        resources.getDimensionPixelSize(
                                R.dimen.pspdf__annotation_selection_guide_line_increase));

        // The first array must be recycled before the variable is reassigned below, or it is never
        // released. No reads may follow on a recycled array.
        typedArray.recycle();

        // The link colors belong to the general annotation styleable, so a second lookup is
        // needed, with its own theme attribute and fallback style.
        typedArray =
                context.getTheme()
                        .obtainStyledAttributes(
                                null,
                                R.styleable.pspdf__Annotation,
                                R.attr.pspdf__annotationStyle,
                                R.style.PSPDFKit_Annotation);

        linkAnnotationBackgroundColor =
                typedArray.getColor(
                        R.styleable.pspdf__Annotation_pspdf__linkAnnotationBackgroundColor,
                        ColorResolver.resolveColor(
                                context, R.color.pspdf__color_link_annotation_background));
        linkAnnotationBorderColor =
                typedArray.getColor(
                        R.styleable.pspdf__Annotation_pspdf__linkAnnotationBorderColor,
                        ColorResolver.resolveColor(
                                context, R.color.pspdf__color_link_annotation_border));

        linkAnnotationHighlightBackgroundColor =
                typedArray.getColor(
                        R.styleable.pspdf__Annotation_pspdf__linkAnnotationHighlightBackgroundColor,
                        ColorResolver.resolveColor(
                                context, R.color.pspdf__color_link_annotation_highlight_background));
        linkAnnotationHighlightBorderColor =
                typedArray.getColor(
                        R.styleable.pspdf__Annotation_pspdf__linkAnnotationHighlightBorderColor,
                        ColorResolver.resolveColor(
                                context, R.color.pspdf__color_link_annotation_highlight_border));

        // Releases the second array; every field has been assigned at this point.
        typedArray.recycle();
    }
}
