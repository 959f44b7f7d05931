/*
 * Reads the text selection highlight color and the colors of the left and right selection handles
 * from the theme, in the constructor. It uses one TypedArray, recycled at the end, and falls back
 * to library color resources for any attribute the theme leaves unset. The fields remain public
 * and mutable.
 */
package com.pspdfkit.internal.configuration.theming;

import android.content.Context;
import android.content.res.TypedArray;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.pspdfkit.R;
import v1.ColorResolver;

public final class TextSelectionStyle {

    @ColorInt public int highlightColor;
    @ColorInt public int leftHandleColor;
    @ColorInt public int rightHandleColor;

    public TextSelectionStyle(@NonNull final Context context) {
        // Values come from the style set by pspdf__textSelectionStyle in the theme, or from
        // PSPDFKit_TextSelection when the theme does not set that attribute.
        TypedArray typedArray =
                context.getTheme()
                        .obtainStyledAttributes(
                                null,
                                R.styleable.pspdf__TextSelection,
                                R.attr.pspdf__textSelectionStyle,
                                R.style.PSPDFKit_TextSelection);
        this.highlightColor =
                typedArray.getColor(
                        R.styleable.pspdf__TextSelection_pspdf__highlightColor,
                        ColorResolver.resolveColor(context, R.color.pspdf__text_selection_highlight_color));
        // The two handles are themed separately, so they can differ in color.
        this.leftHandleColor =
                typedArray.getColor(
                        R.styleable.pspdf__TextSelection_pspdf__leftHandleColor,
                        ColorResolver.resolveColor(context, R.color.pspdf__text_selection_left_handle_color));
        this.rightHandleColor =
                typedArray.getColor(
                        R.styleable.pspdf__TextSelection_pspdf__rightHandleColor,
                        ColorResolver.resolveColor(context,
                                R.color.pspdf__text_selection_right_handle_color));
        // Released after the last of the three reads.
        typedArray.recycle();
    }
}
