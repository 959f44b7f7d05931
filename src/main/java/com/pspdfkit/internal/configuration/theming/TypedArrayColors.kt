package com.pspdfkit.internal.configuration.theming

import android.content.Context
import android.content.res.TypedArray
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.StyleableRes
import androidx.core.content.ContextCompat

/**
 * Returns theme attribute with [defaultThemeAttribute] int only if [styleAttribute] does not define any valid resource. If both
 * don't exist, returns [defaultColor].
 */
internal fun TypedArray.getColorOrThemeAttr(
    context: Context,
    @StyleableRes styleAttribute: Int,
    @AttrRes defaultThemeAttribute: Int,
    @ColorRes defaultColor: Int
): Int {

    val color = when {
        // A style value counts only if it holds a color-compatible type; otherwise the theme
        // attribute is tried before the fixed color resource.
        hasValue(styleAttribute) && hasColorValue(styleAttribute) -> {
            getColor(styleAttribute, 0)
        }
        else -> {
            val typedValue = TypedValue()
            // Passing true resolves references, so typedValue.data holds the final color rather
            // than a reference to another attribute.
            if (context.theme.resolveAttribute(defaultThemeAttribute, typedValue, true)) {
                typedValue.data
            } else {
                // Reached only when neither the style nor the theme supplies a value, so the
                // result is always defined.
                ContextCompat.getColor(context, defaultColor)
            }
        }
    }
    return color
}

internal fun TypedArray.getColorOrDefault(context: Context, @StyleableRes styleAttribute: Int, @ColorRes defaultColor: Int): Int {
    // Same rule as getColorOrThemeAttr but without the theme attribute step: the style value, else
    // the color resource.
    return if (hasValue(styleAttribute) && hasColorValue(styleAttribute)) {
        getColor(styleAttribute, 0)
    } else {
        ContextCompat.getColor(context, defaultColor)
    }
}

/**
 * Checks if TypedArray attribute has a valid color resource. Will return false for an invalid resources instead of crashing like
 * [TypedArray.getColor].
 */
internal fun TypedArray.hasColorValue(@StyleableRes styleAttribute: Int): Boolean {
    val resValue = TypedValue()
    // getValue returns false when the attribute is absent, which keeps getColor from being called
    // on a value it cannot convert.
    return getValue(styleAttribute, resValue) && resValue.isColorResource()
}

/**
 * A helper method to determine if a [TypedValue] holds an integer value (TYPE_FIRST_INT to TYPE_LAST_INT, which includes the
 * color types), TYPE_NULL or a resource (TYPE_STRING).
 */
private fun TypedValue.isColorResource(): Boolean = type == TypedValue.TYPE_NULL ||
    type >= TypedValue.TYPE_FIRST_INT && type <= TypedValue.TYPE_LAST_INT ||
    type == TypedValue.TYPE_STRING
