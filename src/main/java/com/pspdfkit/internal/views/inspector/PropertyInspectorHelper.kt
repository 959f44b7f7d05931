/*
 * Resolves the property inspector's theme styling and maps the current page into view coordinates
 * with zoom removed. Both styling helpers use the same default style attribute and fallback style
 * resource, so the attributes read and the resolved theme id come from one source.
 */
package com.pspdfkit.internal.views.inspector

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Matrix
import com.pspdfkit.R
import com.pspdfkit.internal.utilities.ThemeUtils
import com.pspdfkit.ui.PdfFragment

internal object PropertyInspectorHelper {
    private val styleableAttrs = R.styleable.pspdf__PropertyInspector
    private val defaultStyleAttr = R.attr.pspdf__propertyInspectorStyle
    private val defaultStyleRes = R.style.PSPDFKit_PropertyInspector
    @JvmStatic
    fun obtainStyledAttributes(context: Context): TypedArray = context.theme.obtainStyledAttributes(null, styleableAttrs, defaultStyleAttr, defaultStyleRes)
    @JvmStatic
    fun resolveThemeValue(context: Context): Int = ThemeUtils.getThemeResourceId(context, defaultStyleAttr, defaultStyleRes)
    // Page-to-view transformation of the current page with the zoom scale factored out.
    @JvmStatic
    fun getPageToViewMatrix(fragment: PdfFragment, reuse: Matrix?): Matrix {
        // A passed-in matrix is overwritten and returned, which lets callers reuse one instance
        // across calls; with null a new Matrix is created.
        val matrix = reuse ?: Matrix()
        val pageIndex = fragment.pageIndex
        val zoom = fragment.getZoomScale(pageIndex)
        fragment.viewProjection.getPageToViewTransformation(pageIndex, matrix)
        // Post-scaling runs after the page transform, so a point the projection places at x = 300
        // at zoom 2 ends up at x = 150.
        matrix.postScale(1f / zoom, 1f / zoom)
        return matrix
    }
}
