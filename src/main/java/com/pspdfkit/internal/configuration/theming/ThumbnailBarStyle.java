/*
 * Reads the background, border and selected-border colors, the thumbnail size, the aspect-ratio
 * flag and the bar border color for the thumbnail bar from the theme in the constructor. It uses
 * one TypedArray and recycles it at the end. The fields are public and can be changed after
 * construction.
 */
package com.pspdfkit.internal.configuration.theming;

import android.content.Context;
import android.content.res.TypedArray;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Px;

import com.pspdfkit.R;
import v1.ColorResolver;

public class ThumbnailBarStyle {

    /**
     * The styleable array, the theme attribute and the fallback style are passed together to
     * obtainStyledAttributes. The index constants below are positions in this array.
     */
    private static final int[] thumbnailBarAttrs =
            R.styleable.pspdf__ThumbnailBar;
    private static final int thumbnailBarStyleAttr = R.attr.pspdf__thumbnailBarStyle;
    private static final int thumbnailBarStyleRes = R.style.PSPDFKit_ThumbnailBar;

    @ColorInt public int backgroundColor;
    @ColorInt public int thumbnailBorderColor;
    @ColorInt public int selectedBorderColor;
    @Px public int thumbnailWidth;
    @Px public int thumbnailHeight;
    public boolean usePageAspectRatio;
    @ColorInt public int barBorderColor;

    public ThumbnailBarStyle(@NonNull final Context context) {
        TypedArray typedArray =
                context.getTheme()
                        .obtainStyledAttributes(
                                null, thumbnailBarAttrs, thumbnailBarStyleAttr, thumbnailBarStyleRes);
        // The background and the selected border share the library color fallback, so without a
        // theme override they look the same.
        this.backgroundColor =
                typedArray.getColor(
                        R.styleable.pspdf__ThumbnailBar_pspdf__backgroundColor,
                        ColorResolver.resolveColor(context, R.color.pspdf__color));
        // Both the thumbnail border and the bar border fall back to the platform black color.
        this.thumbnailBorderColor =
                typedArray.getColor(
                        R.styleable.pspdf__ThumbnailBar_pspdf__thumbnailBorderColor,
                        ColorResolver.resolveColor(context, android.R.color.black));
        this.selectedBorderColor =
                typedArray.getColor(
                        R.styleable.pspdf__ThumbnailBar_pspdf__thumbnailSelectedBorderColor,
                        ColorResolver.resolveColor(context, R.color.pspdf__color));
        // Width and height are rounded with getDimensionPixelSize. They use their own fallback
        // resources, not the scrollable bar's.
        this.thumbnailWidth =
                typedArray.getDimensionPixelSize(
                        R.styleable.pspdf__ThumbnailBar_pspdf__thumbnailWidth,
                        context.getResources().getDimensionPixelSize(R.dimen.pspdf__thumbnail_width));
        this.thumbnailHeight =
                typedArray.getDimensionPixelSize(
                        R.styleable.pspdf__ThumbnailBar_pspdf__thumbnailHeight,
                        context.getResources().getDimensionPixelSize(R.dimen.pspdf__thumbnail_height));
        // Defaults to true when the theme does not set it.
        this.usePageAspectRatio =
                typedArray.getBoolean(
                        R.styleable.pspdf__ThumbnailBar_pspdf__usePageAspectRatio, true);

        this.barBorderColor =
                typedArray.getColor(
                        R.styleable.pspdf__ThumbnailBar_pspdf__thumbnailBarBorderColor,
                        ColorResolver.resolveColor(context, android.R.color.black));

        // Releases the array after the bar border color, the last read.
        typedArray.recycle();
    }
}
