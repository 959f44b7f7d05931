// Stands in for the SDK's collector of the drawables that providers put on a page.
package com.pspdfkit.internal.ui.drawable

import android.content.Context
import com.pspdfkit.internal.model.InternalDocument
import com.pspdfkit.ui.drawable.PdfDrawable
import com.pspdfkit.ui.drawable.PdfDrawableProvider

object PdfDrawableCollector {
    /** The drawables of every provider that does not leave the page out, collected by the top-level [collectDrawables]. */
    @JvmStatic
    fun collectDrawables(document: InternalDocument?, providers: List<PdfDrawableProvider>, context: Context, pageIndex: Int): List<PdfDrawable> =
        com.pspdfkit.internal.ui.drawable.collectDrawables(document, providers.filter { pageIndex !in it.filteredPages }, context, pageIndex)
}
