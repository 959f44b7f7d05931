/*
 * Loads the colors, border width, paddings and corner radius settings for highlighted link
 * annotations from the theme, all in the constructor, using one TypedArray that is recycled at the
 * end. The fields are public and not final, so any code holding an instance can overwrite a value
 * read here. Unset attributes fall back to library resources, except the corner ratio, which falls
 * back to a constant.
 */
package com.pspdfkit.internal.configuration.theming;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Px;

import com.pspdfkit.R;
import v1.ColorResolver;

public final class LinkAnnotationHighlighterStyle {

    @ColorInt public int highlightedBackgroundColor;
    @ColorInt public int highlightedBorderColor;
    /**
     * Read with getDimensionPixelSize, which rounds and keeps a non-zero width at least 1px.
     */
    @Px public int highlightedBorderWidth;
    /**
     * Both paddings are read with getDimensionPixelOffset, which truncates: 5.9px becomes 5.
     */
    @Px public int highlightedPadding;
    @Px public int highlightedAnimationPadding;
    /**
     * Falls back to the constant 0.1 and not to a resource, so a theme override is the only way to
     * change the default.
     */
    public float cornerRadiusToHeightRatio;
    /**
     * The minimum and maximum radius are read from separate attributes and resources. Nothing here
     * relates them to each other or to the ratio.
     */
    @Px public int minCornerRadius;
    @Px public int maxCornerRadius;

    public LinkAnnotationHighlighterStyle(@NonNull Context context) {
        Resources resources = context.getResources();
        // Values come from the style set by pspdf__linkAnnotationHighlighterStyle in the theme, or
        // from PSPDFKit_LinkAnnotationHighlighter when the theme does not set that attribute.
        TypedArray typedArray =
                context.getTheme()
                        .obtainStyledAttributes(
                                null,
                                R.styleable.pspdf__LinkAnnotationHighlighter,
                                R.attr.pspdf__linkAnnotationHighlighterStyle,
                                R.style.PSPDFKit_LinkAnnotationHighlighter);

        // The highlight colors share their fallback resources with SearchResultHighlighterStyle,
        // so changing those resources affects both.
        this.highlightedBackgroundColor =
                typedArray.getColor(
                        R.styleable.pspdf__LinkAnnotationHighlighter_pspdf__highlightedBackgroundColor,
                        ColorResolver.resolveColor(context, R.color.pspdf__color_highlight));
        this.highlightedBorderColor =
                typedArray.getColor(
                        R.styleable.pspdf__LinkAnnotationHighlighter_pspdf__highlightedBorderColor,
                        ColorResolver.resolveColor(context, R.color.pspdf__border_color_highlight));
        this.highlightedBorderWidth =
                typedArray.getDimensionPixelSize(
                        R.styleable.pspdf__LinkAnnotationHighlighter_pspdf__highlightedBorderWidth,
                        resources.getDimensionPixelSize(R.dimen.pspdf__highlighted_border_width));
        this.highlightedPadding =
                typedArray.getDimensionPixelOffset(
                        R.styleable.pspdf__LinkAnnotationHighlighter_pspdf__highlightedLinkAnnotationPadding,
                        resources.getDimensionPixelOffset(
                                R.dimen.pspdf__highlighted_link_annotation_padding));
        this.highlightedAnimationPadding =
                typedArray.getDimensionPixelOffset(
                        R.styleable.pspdf__LinkAnnotationHighlighter_pspdf__highlightedLinkAnnotationAnimationPadding,
                        resources.getDimensionPixelOffset(
                                R.dimen.pspdf__highlighted_link_annotation_animation_padding));

        this.cornerRadiusToHeightRatio =
                typedArray.getFloat(
                        R.styleable.pspdf__LinkAnnotationHighlighter_pspdf__highlightedRectangleCornerRadiusToHeightRatio,
                        0.1f);
        this.minCornerRadius =
                typedArray.getDimensionPixelOffset(
                        R.styleable.pspdf__LinkAnnotationHighlighter_pspdf__highlightedRectangleMinCornerRadius,
                        resources.getDimensionPixelOffset(
                                R.dimen.pspdf__highlighted_rectangle_min_corner_radius));
        this.maxCornerRadius =
                typedArray.getDimensionPixelOffset(
                        R.styleable.pspdf__LinkAnnotationHighlighter_pspdf__highlightedRectangleMaxCornerRadius,
                        resources.getDimensionPixelOffset(
                                R.dimen.pspdf__highlighted_rectangle_max_corner_radius));
        // Releases the array once all eight fields are set.
        typedArray.recycle();
    }
}
