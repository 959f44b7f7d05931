/*
 * Loads the colors, border width, three paddings and corner radius settings for search result
 * highlights from the theme, all in the constructor, using one TypedArray that is recycled at the
 * end. Unset attributes fall back to library resources, except the corner ratio, which falls back
 * to a constant. The fields are public and not final, so any code holding an instance can change
 * them after construction.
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

public final class SearchResultHighlighterStyle {

    @ColorInt public int backgroundColor;
    @ColorInt public int borderColor;
    /**
     * Read with getDimensionPixelSize, which rounds and keeps a non-zero width at least 1px.
     */
    @Px public int borderWidth;
    /**
     * The three paddings are read with getDimensionPixelOffset, which truncates: 3.7px gives 3.
     */
    @Px public int padding;
    /**
     * Comes from its own attribute and resource, separate from the general padding, so each can be
     * themed on its own.
     */
    @Px public int annotationPadding;
    @Px public int animationPadding;
    /**
     * Falls back to the constant 0.1 and not to a resource.
     */
    public float cornerRadiusToHeightRatio;
    @Px public int minCornerRadius;
    @Px public int maxCornerRadius;

    public SearchResultHighlighterStyle(@NonNull Context context) {
        Resources resources = context.getResources();
        // Values come from the style set by pspdf__searchResultHighlighterStyle in the theme, or
        // from PSPDFKit_SearchResultHighlighter when the theme does not set that attribute.
        TypedArray typedArray =
                context.getTheme()
                        .obtainStyledAttributes(
                                null,
                                R.styleable.pspdf__SearchResultHighlighter,
                                R.attr.pspdf__searchResultHighlighterStyle,
                                R.style.PSPDFKit_SearchResultHighlighter);

        // Uses the same fallback color resources as the link annotation highlighter.
        this.backgroundColor =
                typedArray.getColor(
                        R.styleable.pspdf__SearchResultHighlighter_pspdf__searchResultBackgroundColor,
                        ColorResolver.resolveColor(context, R.color.pspdf__color_highlight));
        this.borderColor =
                typedArray.getColor(
                        R.styleable.pspdf__SearchResultHighlighter_pspdf__searchResultBorderColor,
                        ColorResolver.resolveColor(context, R.color.pspdf__border_color_highlight));
        this.borderWidth =
                typedArray.getDimensionPixelSize(
                        R.styleable.pspdf__SearchResultHighlighter_pspdf__searchResultBorderWidth,
                        resources.getDimensionPixelSize(R.dimen.pspdf__search_result_border_width));
        this.padding =
                typedArray.getDimensionPixelOffset(
                        R.styleable.pspdf__SearchResultHighlighter_pspdf__searchResultPadding,
                        resources.getDimensionPixelOffset(R.dimen.pspdf__search_result_padding));
        this.annotationPadding =
                typedArray.getDimensionPixelOffset(
                        R.styleable.pspdf__SearchResultHighlighter_pspdf__searchResultAnnotationPadding,
                        resources.getDimensionPixelOffset(R.dimen.pspdf__search_result_annotation_padding));
        this.animationPadding =
                typedArray.getDimensionPixelOffset(
                        R.styleable.pspdf__SearchResultHighlighter_pspdf__searchResultAnimationPadding,
                        resources.getDimensionPixelOffset(R.dimen.pspdf__search_result_animation_padding));

        this.cornerRadiusToHeightRatio =
                typedArray.getFloat(
                        R.styleable.pspdf__SearchResultHighlighter_pspdf__searchResultCornerRadiusToHeightRatio,
                        0.1f);
        // The minimum and maximum radius are read independently from separate attributes and
        // resources.
        this.minCornerRadius =
                typedArray.getDimensionPixelOffset(
                        R.styleable.pspdf__SearchResultHighlighter_pspdf__searchResultCornerRadiusMin,
                        resources.getDimensionPixelOffset(R.dimen.pspdf__search_result_min_corner_radius));
        this.maxCornerRadius =
                typedArray.getDimensionPixelOffset(
                        R.styleable.pspdf__SearchResultHighlighter_pspdf__searchResultCornerRadiusMax,
                        resources.getDimensionPixelOffset(R.dimen.pspdf__search_result_max_corner_radius));
        // Releases the array once all nine fields are set.
        typedArray.recycle();
    }
}
