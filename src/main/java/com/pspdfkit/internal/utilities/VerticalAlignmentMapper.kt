/*
 * Maps each VerticalTextAlignment value onto the matching vertical Gravity constant.
 */
package com.pspdfkit.internal.utilities

import android.view.Gravity
import com.pspdfkit.annotations.VerticalTextAlignment

/**
 * Converts a [VerticalTextAlignment] to an Android [Gravity]
 */
fun toGravity(verticalTextAlignment: VerticalTextAlignment): Int = when (verticalTextAlignment) {
    VerticalTextAlignment.TOP -> Gravity.TOP
    // CENTER_VERTICAL centers only vertically, leaving horizontal gravity unset.
    VerticalTextAlignment.CENTER -> Gravity.CENTER_VERTICAL
    VerticalTextAlignment.BOTTOM -> Gravity.BOTTOM
}
