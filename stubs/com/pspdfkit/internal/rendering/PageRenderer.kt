// Stand-in for the SDK's page renderer: renders a page at the options' size (into the options' bitmap when given) off the main thread,
// then draws the collected page drawables over it.
package com.pspdfkit.internal.rendering

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import com.pspdfkit.internal.rendering.options.RenderOptions
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

object PageRenderer {
    /** Types that the page render does not draw. */
    @JvmField
    val NON_RENDERED_TYPES: java.util.EnumSet<com.pspdfkit.annotations.AnnotationType> =
        java.util.EnumSet.of(com.pspdfkit.annotations.AnnotationType.LINK)

    @JvmStatic
    fun renderPage(options: RenderOptions): Single<Bitmap> = Single.fromCallable {
        val size = options.size ?: options.document.getPageSize(options.pageIndex).let {
            android.util.Size(it.width.toInt(), it.height.toInt())
        }
        val bitmap = if (options.bitmap !== RenderOptions.NO_BITMAP && options.document is com.pspdfkit.internal.model.InternalDocument) {
            options.document.nativeDocument.renderPage(options.pageIndex, options.bitmap)
            options.bitmap
        } else {
            options.document.renderPageToBitmap(null, options.pageIndex, size.width, size.height)
        }
        val canvas = Canvas(bitmap)
        options.drawableProviders.filterIsInstance<Drawable>().forEach {
            it.setBounds(0, 0, size.width, size.height)
            it.draw(canvas)
        }
        bitmap
    }.subscribeOn(Schedulers.io())
}
