package com.pspdfkit.internal.bitmaps

import com.pspdfkit.internal.rendering.options.RenderOptions
import java.util.Objects

/**
 * Calculates rendering hash for a provided render options.
 */
internal fun renderOptionsHash(renderOptions: RenderOptions): Int {
    return renderOptions.computeHash()
}

/**
 * Calculates rendering hash for the render options that should be used for the cache validity check.
 */
private fun RenderOptions.computeHash(): Int {
    // Only appearance-related options are hashed; a change to any other option still reuses the
    // cached bitmap.
    return Objects.hash(
        paperColor,
        invertColors,
        toGrayscale,
        formHighlightColor,
        formItemHighlightColor,
        formRequiredFieldBorderColor,
        signHereOverlayBackgroundColor,
        showSignHereOverlay,
        redactionAnnotationPreviewEnabled,
        excludedAnnotationTypes,
        drawables
    )
}
