/*
 * Reads the border colors, thumbnail size, margin, aspect-ratio flag and selection border width
 * for the scrollable thumbnail bar from the theme in the constructor. It uses one TypedArray and
 * recycles it at the end. The fields are public and mutable after construction.
 */
package com.pspdfkit.internal.configuration.theming;

import android.content.Context;
import android.content.res.TypedArray;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Px;

import com.pspdfkit.R;
import v1.ColorResolver;

public class ScrollableThumbnailBarStyle {

    /**
     * The styleable array, the theme attribute and the fallback style are passed to
     * obtainStyledAttributes together. The index constants below are positions in this array.
     */
    private static final int[] scrollableThumbnailBarAttrs =
            R.styleable.pspdf__ScrollableThumbnailBar;
    private static final int scrollableThumbnailBarStyleAttr =
            R.attr.pspdf__scrollableThumbnailBarStyle;
    private static final int scrollableThumbnailBarStyleRes =
            R.style.PSPDFKit_ScrollableThumbnailBar;

    @ColorInt public int borderColor;
    @ColorInt public int selectedBorderColor;
    /**
     * Holds twice the configured width, because the constructor doubles the value it reads.
     */
    @Px public int selectionBorderWidth;
    @Px public int thumbnailWidth;
    @Px public int thumbnailHeight;
    /**
     * Defaults to true when the theme does not set it.
     */
    public boolean usePageAspectRatio;
    @Px public int thumbnailMargin;

    public ScrollableThumbnailBarStyle(@NonNull final Context context) {
        TypedArray typedArray =
                context.getTheme()
                        .obtainStyledAttributes(
                                null, scrollableThumbnailBarAttrs, scrollableThumbnailBarStyleAttr, scrollableThumbnailBarStyleRes);
        // The unselected border falls back to the platform black color, while the selected border
        // falls back to the library color.
        this.borderColor =
                typedArray.getColor(
                        R.styleable.pspdf__ScrollableThumbnailBar_pspdf__thumbnailBorderColor,
                        ColorResolver.resolveColor(context, android.R.color.black));
        this.selectedBorderColor =
                typedArray.getColor(
                        R.styleable.pspdf__ScrollableThumbnailBar_pspdf__thumbnailSelectedBorderColor,
                        ColorResolver.resolveColor(context, R.color.pspdf__color));
        // Width, height and margin are read with getDimensionPixelSize, so each is rounded, and a
        // non-zero value stays at least 1px.
        this.thumbnailWidth =
                typedArray.getDimensionPixelSize(
                        R.styleable.pspdf__ScrollableThumbnailBar_pspdf__thumbnailWidth,
                        context.getResources()
                                .getDimensionPixelSize(R.dimen.pspdf__scrollable_thumbnail_width));
        this.thumbnailHeight =
                typedArray.getDimensionPixelSize(
                        R.styleable.pspdf__ScrollableThumbnailBar_pspdf__thumbnailHeight,
                        context.getResources()
                                .getDimensionPixelSize(R.dimen.pspdf__scrollable_thumbnail_height));
        this.usePageAspectRatio =
                typedArray.getBoolean(
                        R.styleable.pspdf__ScrollableThumbnailBar_pspdf__usePageAspectRatio, true);
        this.thumbnailMargin =
                typedArray.getDimensionPixelSize(
                        R.styleable.pspdf__ScrollableThumbnailBar_pspdf__thumbnailMargin,
                        context.getResources().getDimensionPixelSize(R.dimen.pspdf__thumbnail_margin));
        // The doubling applies to both the themed value and the fallback resource: a 2px setting
        // is stored as 4px, and a 1.4px setting is rounded to 1 and then stored as 2.
        this.selectionBorderWidth =
                2
                        * typedArray.getDimensionPixelSize(
                                R.styleable.pspdf__ScrollableThumbnailBar_pspdf__thumbnailSelectionBorderWidth,
                                context.getResources()
                                        .getDimensionPixelSize(R.dimen.pspdf__thumbnail_selection_border_width));
        // Released only after the doubled width is computed, because that was the last read.
        typedArray.recycle();
    }
}
