package com.pspdfkit.internal.ui.drawable

import android.content.Context
import com.pspdfkit.internal.model.InternalDocument
import com.pspdfkit.ui.drawable.PdfDrawable
import com.pspdfkit.ui.drawable.PdfDrawableProvider

/**
 * Collects drawables from all [drawableProviders].
 *
 * @param document       Document to collect drawables from.
 * @param drawableProviders List of PdfDrawableProviders.
 * @param context        Context to get drawables in.
 * @param pageIndex      Page index to get drawables at.
 * @return List of collected [PdfDrawable]s.
 */
fun collectDrawables(
    document: InternalDocument?,
    drawableProviders: List<PdfDrawableProvider>,
    context: Context,
    pageIndex: Int,
): List<PdfDrawable> {
    // A missing document yields no drawables and no provider is asked.
    if (document == null) {
        return emptyList()
    }
    val drawables = ArrayList<PdfDrawable>()
    for (provider in drawableProviders) {
        // A provider may return null for a page, which counts as no drawables; results keep
        // provider order.
        val list = provider.getDrawablesForPage(context, document, pageIndex)?.toList() ?: emptyList()
        drawables.addAll(list)
    }
    return drawables
}
