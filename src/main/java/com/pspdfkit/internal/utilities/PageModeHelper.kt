/*
 * Decides from the scroll mode, the layout mode, the device and the page count whether pages are
 * laid out two at a time.
 */
package com.pspdfkit.internal.utilities

import android.content.Context
import com.pspdfkit.configuration.PdfConfiguration
import com.pspdfkit.configuration.page.PageLayoutMode
import com.pspdfkit.configuration.page.PageScrollMode
import com.pspdfkit.document.PdfDocument

internal object PageModeHelper {

    /**
     * Returns whether two pages should be shown side by side in per-page scroll mode.
     */
    @Suppress("DEPRECATION")
    fun shouldShowDoublePages(
        context: Context,
        document: PdfDocument?,
        configuration: PdfConfiguration,
    ): Boolean {
        if (configuration.scrollMode === PageScrollMode.PER_PAGE) {
            // A null document counts as multi-page, so double pages can be chosen before a
            // document is known.
            val hasMultiplePagesOrUnknown = document == null || document.pageCount > 1
            val deviceSupportsDoublePages = DeviceUtils.isLandscapeTablet(context)
            val layoutIsDouble = configuration.layoutMode === PageLayoutMode.DOUBLE
            val layoutIsAutoOnDeviceThatSupportsDouble = deviceSupportsDoublePages
                    && configuration.layoutMode === PageLayoutMode.AUTO
            // Example: PER_PAGE, AUTO, landscape tablet and a 1-page document give false. The same
            // setup with 10 pages gives true.
            return hasMultiplePagesOrUnknown && (layoutIsDouble || layoutIsAutoOnDeviceThatSupportsDouble)
        }
        // Every scroll mode other than PER_PAGE gives single pages.
        return false
    }
}
