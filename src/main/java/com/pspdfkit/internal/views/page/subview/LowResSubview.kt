/*
 * Renders a downscaled bitmap of the bound page off the main thread and draws it stretched over
 * the whole page view. startLowResRender builds render options on a prioritized pool thread. It
 * then emits a copy of a cached bitmap, that copy followed by a fresh render when the sizes
 * differ, or only a fresh render. RenderSubscriber keeps each result as pendingBitmap, stores it
 * in the low-res cache and posts an invalidate. The subscriber, recycle, startLowResRender and
 * draw share both bitmap fields under the instance lock. draw paints a bitmap only after
 * requestRedraw; before that it fills the background color.
 */
package com.pspdfkit.internal.views.page.subview

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.Size
import com.pspdfkit.configuration.PdfConfiguration
import com.pspdfkit.internal.Modules
import com.pspdfkit.internal.PdfExecutors
import com.pspdfkit.internal.datastructures.PixelSize
import com.pspdfkit.internal.rendering.PageRenderer
import com.pspdfkit.internal.rendering.options.RenderOptions
import com.pspdfkit.internal.utilities.DeviceUtils
import com.pspdfkit.internal.utilities.GraphicsUtils
import com.pspdfkit.internal.utilities.bitmap.RecyclableBitmap
import com.pspdfkit.internal.utilities.threading.disposeAndRun
import com.pspdfkit.internal.views.page.PageLayout.PageState
import com.pspdfkit.internal.views.page.PageView
import com.pspdfkit.utils.PdfLog
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subscribers.DisposableSubscriber
import java.util.concurrent.Callable

/**
 * Renders a low-resolution copy of a page in the background and draws it for a `PageView`.
 */
internal class LowResSubview(pageView: PageView, configuration: PdfConfiguration) :
    PageView.PageSubviewBase(pageView) {

    // The rendering task.
    private var renderDisposable: Disposable? = null

    // Latest render result and the previously shown bitmap, which is kept until the next result arrives.
    private var pendingBitmap: RecyclableBitmap? = null
    /**
     * Holds the previous result after startLowResRender promotes pendingBitmap; it is recycled and
     * cleared as soon as the next result arrives.
     */
    private var renderedBitmap: RecyclableBitmap? = null
    /**
     * Set by the first result so that onLayerRendered is reported only once; only recycle resets
     * it.
     */
    private var pendingRedraw = false
    /**
     * Gates draw: while false, both bitmaps are ignored and only the background color is painted.
     */
    private var redrawRequested = false

    // Rendering paint and rectangle.
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)
    private val destRect = Rect()

    // Drawn while no bitmap is available.
    private val backgroundColor =
        GraphicsUtils.applyColorAdjustments(
            configuration.backgroundColor,
            configuration.isToGrayscale,
            configuration.isInvertColors
        )
    /**
     * A fixed configured count takes precedence over the device limit; the value caps the area
     * computed by scaleToMaxPixels.
     */
    private val maxPixelCount = configuration.fixedLowResRenderPixelCount ?: DeviceUtils.getMaxBitmapPixelCount(pageView.context.applicationContext)

    /**
     * Recycles the view and its resources.
     */
    @Synchronized
    override fun recycle() {
        super.recycle()
        pendingRedraw = false
        redrawRequested = false
        // The in-flight render is cancelled before its bitmaps are recycled, so no further results
        // from it are expected afterwards.
        renderDisposable = renderDisposable.disposeAndRun()
        pendingBitmap?.recycle()
        pendingBitmap = null
        renderedBitmap?.recycle()
        renderedBitmap = null
    }

    /**
     * Requests redrawing of the last rendered state.
     */
    fun requestRedraw() {
        // Set before posting, so the draw triggered by the posted invalidate already sees it.
        redrawRequested = true
        postInvalidate(null)
    }

    /**
     * Starts rendering the low-res page image in the background.
     */
    fun startLowResRender() {
        // Nothing is rendered while no page is bound.
        val currentState = pageModel ?: return
        // Cancels any earlier render so only one subscriber writes the bitmap fields at a time.
        renderDisposable = renderDisposable.disposeAndRun()

        val pageSize = PixelSize(currentState.size.width.toInt(), currentState.size.height.toInt())
        // Example: a 2000x3000 page (6,000,000 px) with a cap of 1,500,000 is scaled by sqrt(0.25)
        // = 0.5.
        val finalSize = scaleToMaxPixels(pageSize, maxPixelCount)
        // A zero size comes from an empty page size or a zero pixel cap.
        if (finalSize.width > 0 && finalSize.height > 0) {
            synchronized(this) {
                // Promotes the latest result so it stays drawable while the new render runs; with
                // no pending result, the old one is kept.
                renderedBitmap = pendingBitmap ?: renderedBitmap
                pendingBitmap = null
            }
            val pageVisible = pageView.getGlobalVisibleRect(Rect())
            // Visible pages get priority 15 on the thread pool, others 5.
            val renderPriority = if (pageVisible) 15 else 5
            renderDisposable = Single
                .fromCallable { createRenderCallable(currentState, finalSize, pageVisible).call() }
                .subscribeOn(PdfExecutors.getThreadPool().priority(renderPriority))
                .flatMapPublisher { renderOptions ->
                    // Use a cached bitmap if there is one, otherwise render the page.
                    createRenderSingle(renderOptions)
                        .flatMapPublisher { cachedBitmap -> wrapBitmapForRender(renderOptions, cachedBitmap) }
                        .switchIfEmpty(renderBitmapAsync(renderOptions).toFlowable())
                }
                .subscribeWith(RenderSubscriber())
        } else {
            PdfLog.e("PSPDF.LowResSubview", "Failed to render low-res page image: 0 size bitmap is not possible.")
        }
    }

    /**
     * True when no result is waiting and no render disposable is held.
     */
    fun isIdle(): Boolean {
        return !hasPendingBitmap() && !hasRenderTask()
    }

    fun hasPendingBitmap(): Boolean {
        return pendingBitmap != null
    }

    private fun hasRenderTask(): Boolean {
        return renderDisposable != null
    }

    /**
     * Draws the view into the given [Canvas].
     */
    fun draw(canvas: Canvas): Boolean {
        checkNotNull(pageModel) { "Trying to draw the LowResSubview while the State is not initialized, meaning that the view was never bound to the page, or already recycled." }
        val bitmapToDraw = synchronized(this) {
            var bitmap: Bitmap? = null
            // Without a requested redraw, bitmap stays null and the background is drawn.
            if (redrawRequested) {
                // renderedBitmap is preferred; pendingBitmap is used only when it is absent and
                // its height is positive.
                renderedBitmap
                    ?.let { bitmap = it.bitmap }
                    ?: pendingBitmap
                    ?.takeIf { it.bitmap.height > 0 }
                    ?.let { bitmap = it.bitmap }
            }
            bitmap
        }

        if (bitmapToDraw != null) {
            destRect.set(0, 0, pageView.width, pageView.height)
            canvas.drawBitmap(bitmapToDraw, null, destRect, paint)
            return true
        } else {
            canvas.drawColor(backgroundColor)
        }
        return false
    }

    /**
     * Performs post invalidate on the view on which it will be drawn.
     *
     * @param actionToRunAfterInvalidate Action to run after the view is actually invalidated. Pass `null` to ignore.
     */
    private fun postInvalidate(actionToRunAfterInvalidate: Runnable?) {
        // The invalidate and the optional action run together on the next animation frame on the
        // UI thread.
        pageView.postOnAnimation {
            pageView.invalidate()
            actionToRunAfterInvalidate?.run()
        }
    }

    private inner class RenderSubscriber : DisposableSubscriber<RenderingResult>() {
        override fun onNext(renderingResult: RenderingResult) {
            synchronized(this@LowResSubview) {
                // A second emission, such as a fresh render after a resized cached copy, replaces
                // the first here.
                pendingBitmap = renderingResult.bitmap
                Modules.getBitmapCache().getLowResPageCache().storeBitmap(renderingResult.renderOptions, renderingResult.bitmap)
                renderedBitmap?.recycle()
                renderedBitmap = null
                // Only the first result notifies the page view; later results just invalidate.
                if (!pendingRedraw) {
                    pendingRedraw = true
                    // Tell the page view once the first low-res image has been drawn.
                    postInvalidate { pageView.onLayerRendered(PageView.RenderedLayer.LowRes) }
                } else {
                    postInvalidate(null)
                }
            }
        }

        /**
         * Errors are only logged; the bitmap fields keep their current values.
         */
        override fun onError(throwable: Throwable) {
            PdfLog.e("PSPDF.LowResSubview", "Failed to render low-res page image: ${throwable.message}")
        }

        override fun onComplete() {}
    }

    /**
     * Pairs a bitmap with the options it was rendered for; the options serve as the cache key.
     */
    class RenderingResult(val bitmap: RecyclableBitmap, val renderOptions: RenderOptions)

    private fun createRenderSingle(renderOptions: RenderOptions): Maybe<Bitmap> {
        /**
         * A null cache result makes the Maybe complete empty, which switchIfEmpty turns into a
         * fresh render.
         */
        return Maybe.fromCallable { Modules.getBitmapCache().getLowResPageCache().getBitmap(renderOptions) }
    }

    /**
     * Renders through PageRenderer and wraps the bitmap without a pool.
     */
    private fun renderBitmapAsync(renderOptions: RenderOptions): Single<RenderingResult> {
        return PageRenderer.renderPage(renderOptions)
            .flatMap { bitmap -> Single.just(RenderingResult(RecyclableBitmap(bitmap), renderOptions)) }
    }

    /**
     * Example: a cached 500x750 bitmap for a 1000x1500 target is first emitted scaled up, then
     * followed by a full render.
     */
    private fun wrapBitmapForRender(renderOptions: RenderOptions, cachedBitmap: Bitmap): Flowable<RenderingResult> {
        return Single.fromCallable { copyToRenderingResult(renderOptions, cachedBitmap) }
            .toFlowable()
            .run {
                // A cached bitmap of another size is shown first and then replaced by a fresh render.
                if (cachedBitmap.width != renderOptions.bitmap.width || cachedBitmap.height != renderOptions.bitmap.height)
                    concatWith(renderBitmapAsync(renderOptions))
                else this
            }
    }

    private fun createRenderCallable(state: PageState, bitmapSize: PixelSize, isPageVisible: Boolean): Callable<RenderOptions> {
        return Callable {
            // Runs on the pool thread; the target bitmap comes from the shared bitmap pool at the
            // capped size.
            val bitmap = Modules.getBitmapPool().getBitmap(bitmapSize.width, bitmapSize.height)
            val renderOptions = RenderOptions.create(
                state.document.renderingOptions,
                state.pageIndex,
                Size(bitmapSize.width, bitmapSize.height),
                state.pageRenderConfiguration
            )
            // Mirrors the thread-pool priority chosen in startLowResRender.
            val priority = if (isPageVisible) 15 else 5
            renderOptions.copy(
                bitmap = bitmap,
                priority = priority,
                excludedAnnotationIds = state.excludedAnnotationIds,
                excludedAnnotationTypes = state.rendererExcludedAnnotationTypes,
                drawableProviders = state.drawableProviders,
                shouldRenderAnnotations = !state.isAnnotationRenderingDisabled
            )
        }
    }

    private fun copyToRenderingResult(renderOptions: RenderOptions, sourceBitmap: Bitmap): RenderingResult {
        // The pooled target from the options is wrapped together with its pool.
        val recyclableBitmap = RecyclableBitmap(renderOptions.bitmapPool, renderOptions.bitmap)
        val targetBitmap = recyclableBitmap.bitmap
        // Locking on the target bitmap serializes this write with any other code that locks the
        // same bitmap.
        synchronized(targetBitmap) {
            Canvas(targetBitmap).drawBitmap(sourceBitmap, null, Rect(0, 0, targetBitmap.width, targetBitmap.height), null)
        }
        return RenderingResult(recyclableBitmap, renderOptions)
    }
}
