// Stands in for the SDK's collector of the drawables that providers put on a page.
package com.pspdfkit.internal.ui.drawable

import android.content.Context
import com.pspdfkit.document.PdfDocument
import com.pspdfkit.ui.drawable.PdfDrawable
import com.pspdfkit.ui.drawable.PdfDrawableProvider

object PdfDrawableCollector {
    /** The drawables of every provider that does not leave the page out. */
    @JvmStatic
    fun collectDrawables(document: PdfDocument, providers: List<PdfDrawableProvider>, context: Context, pageIndex: Int): List<PdfDrawable> =
        providers.filter { pageIndex !in it.filteredPages }.flatMap { it.getDrawablesForPage(context, document, pageIndex) }
}
