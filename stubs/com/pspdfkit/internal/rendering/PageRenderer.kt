// Stand-in for the SDK's page renderer: renders a page at the options' size (into the options' bitmap when given) off the main thread,
// then draws the collected page drawables over it.
package com.pspdfkit.internal.rendering

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import com.pspdfkit.internal.rendering.options.RenderOptions
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.y_2
import io.reactivex.rxjava3.schedulers.Schedulers

object PageRenderer {
    /** Types that the page render does not draw. */
    @JvmField
    val NON_RENDERED_TYPES: java.util.EnumSet<com.pspdfkit.annotations.AnnotationType> =
        java.util.EnumSet.of(com.pspdfkit.annotations.AnnotationType.LINK)

    /** Renders the document's page into the options' bitmap, then draws the page drawables over it. */
    @JvmStatic
    fun renderDocumentPage(options: RenderOptions): y_2<Bitmap> = y_2 { observer -> render(options, options.drawables).subscribe(observer) }

    /** Renders the editor's page into the options' bitmap. */
    @JvmStatic
    fun renderEditedPage(options: RenderOptions): y_2<Bitmap> = y_2 { observer ->
        render(options, options.drawables) { bitmap ->
            checkNotNull(options.documentEditor) { "No document editor to render" }.renderPage(options.pageIndex, bitmap)
        }.subscribe(observer)
    }

    /**
     * Renders the page (by default the document's) into the options' bitmap, or a new one at the options' size (else
     * the page's), then draws the drawables over it.
     */
    private fun render(
        options: RenderOptions,
        drawables: List<Any>,
        renderInto: (Bitmap) -> Unit = { bitmap ->
            (options.document as com.pspdfkit.internal.model.InternalDocument).nativeDocument.renderPage(options.pageIndex, bitmap)
        },
    ): Single<Bitmap> = Single.fromCallable {
        val bitmap = options.bitmap.takeIf { it !== RenderOptions.NO_BITMAP } ?: (options.size ?: options.document.getPageSize(options.pageIndex).let {
            android.util.Size(it.width.toInt(), it.height.toInt())
        }).let { Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888) }
        try {
            renderInto(bitmap)
            val canvas = Canvas(bitmap)
            drawables.filterIsInstance<Drawable>().forEach {
                it.setBounds(0, 0, bitmap.width, bitmap.height)
                it.draw(canvas)
            }
        } catch (e: RuntimeException) {
            // A page view that cancels its render recycles the bitmap; what is left of the render goes nowhere.
            if (!bitmap.isRecycled) throw e
        }
        bitmap
    }.subscribeOn(Schedulers.io())

    /** Renders the page; with region options, the whole page at the region's size, drawn shifted by its offset into the options' bitmap. */
    @JvmStatic
    fun renderPage(options: RenderOptions): Single<Bitmap> {
        val region = options.regionRenderOptions ?: return renderWholePage(options)
        return renderWholePage(options.copy(bitmap = RenderOptions.NO_BITMAP, size = region.fullPageSize, regionRenderOptions = null)).map { page ->
            val tile = options.bitmap.takeIf { it !== RenderOptions.NO_BITMAP } ?: checkNotNull(options.size) { "No bitmap or size to render at" }.let {
                Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888)
            }
            tile.eraseColor(options.paperColor)
            Canvas(tile).drawBitmap(page, region.offset.x.toFloat(), region.offset.y.toFloat(), null)
            page.recycle()
            tile
        }
    }

    /** Renders the document's page, then draws the options' drawable providers over it. */
    private fun renderWholePage(options: RenderOptions): Single<Bitmap> = render(options, options.drawableProviders)
}
