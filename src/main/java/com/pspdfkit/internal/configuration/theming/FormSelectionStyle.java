/*
 * Resolves the colors used for form field highlighting, selected and required text borders,
 * touched elements, choice items and the sign-here overlay, and stores them in public final color
 * ints. The constructor reads them all from one styled attribute lookup and recycles it at the
 * end. Any attribute the theme leaves unset falls back to a library color resource.
 */
package com.pspdfkit.internal.configuration.theming;

import android.content.Context;
import android.content.res.TypedArray;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.pspdfkit.R;
import v1.ColorResolver;

public class FormSelectionStyle {

    /**
     * The styleable array, the theme attribute and the fallback style are passed to
     * obtainStyledAttributes in that order. The R.styleable.pspdf__FormSelection_* constants used
     * below are positions in this same array, so the array and those indexes must stay paired.
     */
    private static final int[] formSelectionAttrs =
            R.styleable.pspdf__FormSelection;
    private static final int formSelectionStyleAttr =
            R.attr.pspdf__formSelectionStyle;
    private static final int formSelectionStyleRes =
            R.style.PSPDFKit_FormSelection;

    @ColorInt public final int highlightColor;
    @ColorInt public final int selectedTextBorderColor;
    @ColorInt public final int requiredTextBorderColor;
    @ColorInt public final int selectedTextBackgroundColor;
    @ColorInt public final int touchedElementHighlightColor;
    @ColorInt public final int itemHighlightColor;

    /**
     * Read from the pspdf__signHereOverlayBackgroundColor attribute, whose name differs from the
     * field name.
     */
    @ColorInt public final int signHereOverlayColor;

    /**
     * Uses only the context's theme, with a null attribute set, so XML attributes on a view do not
     * affect these colors.
     */
    public FormSelectionStyle(@NonNull final Context context) {
        TypedArray typedArray =
                context.getTheme()
                        .obtainStyledAttributes(
                                null, formSelectionAttrs, formSelectionStyleAttr, formSelectionStyleRes);
        // Fields are assigned in a different order from their declarations. Each read is
        // independent, so the order does not matter, but every final field must be assigned before
        // the array is recycled.
        highlightColor =
                typedArray.getColor(
                        R.styleable.pspdf__FormSelection_pspdf__highlightColor,
                        ColorResolver.resolveColor(context, R.color.pspdf__form_highlight_color));
        itemHighlightColor =
                typedArray.getColor(
                        R.styleable.pspdf__FormSelection_pspdf__itemHighlightColor,
                        ColorResolver.resolveColor(
                                context, R.color.pspdf__selected_choice_form_item_highlight_color));
        selectedTextBackgroundColor =
                typedArray.getColor(
                        R.styleable.pspdf__FormSelection_pspdf__selectedTextElementBackgroundColor,
                        ColorResolver.resolveColor(
                                context, R.color.pspdf__selected_text_form_element_background_color));
        touchedElementHighlightColor =
                typedArray.getColor(
                        R.styleable.pspdf__FormSelection_pspdf__touchedFormElementHighlightColor,
                        ColorResolver.resolveColor(
                                context, R.color.pspdf__touched_form_element_highlight_color));
        selectedTextBorderColor =
                typedArray.getColor(
                        R.styleable.pspdf__FormSelection_pspdf__selectedTextElementBorderColor,
                        ColorResolver.resolveColor(
                                context, R.color.pspdf__selected_text_form_element_border_color));
        requiredTextBorderColor =
                typedArray.getColor(
                        R.styleable.pspdf__FormSelection_pspdf__requiredTextElementBorderColor,
                        ColorResolver.resolveColor(
                                context, R.color.pspdf__required_text_form_element_border_color));

        signHereOverlayColor =
                typedArray.getColor(
                        R.styleable.pspdf__FormSelection_pspdf__signHereOverlayBackgroundColor,
                        ColorResolver.resolveColor(
                                context, R.color.pspdf__form_sign_here_overlay_color));
        // Releases the array after the last read; reading from it after this point is not allowed.
        typedArray.recycle();
    }
}
