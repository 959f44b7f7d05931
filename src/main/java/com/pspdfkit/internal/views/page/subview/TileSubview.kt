/*
 * Renders a zoomed page as a grid of bitmap tiles, each half the display in width and height, and
 * draws them over the page view. update and onVisibleRectChanged use the zoom scale and the view's
 * flags to choose one of three actions: rebuild the tile set, patch it for a new visible area, or
 * drop it. A full rebuild computes the grid on the tile-coordinator scheduler and hands the new
 * list to the main thread. Each Tile takes a bitmap from a shared pool and renders its region
 * after a short delay; once every tile is done, the previous set kept for drawing is released.
 * lastScale and pendingScale record the zoom at which the current and previous tiles were made, so
 * draw can scale them to the present zoom.
 */
package com.pspdfkit.internal.views.page.subview

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.util.DisplayMetrics
import android.util.Size
import com.pspdfkit.internal.FeatureFlags
import com.pspdfkit.internal.Modules
import com.pspdfkit.internal.rendering.PageRenderer
import com.pspdfkit.internal.rendering.options.RegionRenderOptions
import com.pspdfkit.internal.rendering.options.RenderOptions
import com.pspdfkit.internal.utilities.ObjectPool
import com.pspdfkit.internal.utilities.checkArgumentNotNull
import com.pspdfkit.internal.utilities.recycler.Recyclable
import com.pspdfkit.internal.utilities.threading.ThreadPoolScheduler
import com.pspdfkit.internal.utilities.threading.dispose
import com.pspdfkit.internal.views.page.PageView
import com.pspdfkit.internal.views.page.PageLayout.PageState
import com.pspdfkit.utils.PdfLog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

internal class TileSubview(pageView: PageView, displayMetrics: DisplayMetrics) :
    PageView.PageSubviewBase(pageView), Recyclable {

    companion object

    private val paint: Paint = Paint()

    private val visibleRect = Rect()

    private val rectPool: ObjectPool<Rect> =
        ObjectPool(
            { Rect() },
            500
        )

    private val tileCoordinator: ThreadPoolScheduler = FeatureFlags.threading().createScheduler("tile-coordinator", 1)

    /**
     * Tiles for lastScale; the whole list is replaced on the main thread when a request delivers.
     */
    private val tiles = ArrayList<Tile>(9)

    /**
     * Previous fully rendered set, drawn at pendingScale until the new set is all rendered
     * (applyDetailMode) or reset runs.
     */
    private val oldTiles = ArrayList<Tile>(9)

    /**
     * Grid from the last computeTilePositions call. Its Rects come from rectPool and go back there
     * before each recompute; tiles keep their own copies, so this doesn't affect them.
     */
    private val tilePositions = ArrayList<Rect>(18)
    /**
     * Zero means no tiles yet; update then treats the scale as unchanged.
     */
    private var lastScale = 0f
    private var pendingScale = 0f
    private var renderDisposable: Disposable? = null
    private val tileWidth: Int
    private val tileHeight: Int

    init {
        visibleRect.set(pageView.localVisibleRect)
        // For example, a 1080x2340 display gives 540x1170 tiles; the shared bitmap pool is told
        // this size so every acquired bitmap fits one tile.
        tileWidth = displayMetrics.widthPixels / 2
        tileHeight = displayMetrics.heightPixels / 2
        Modules.tileBitmapPool.setTileSize(tileWidth, tileHeight)
    }

    /**
     * Kotlin maps this to the JVM finalizer, so the coordinator is shut down when the subview is
     * collected.
     */
    fun finalize() {
        tileCoordinator.shutdown()
    }

    /**
     * Follows the page view's new visible area with a full new request; ignored while the page
     * isn't visible.
     */
    fun onVisibleRectChanged() {
        if (pageView.isPageVisible) {
            visibleRect.set(pageView.localVisibleRect)
            requestTiles()
        }
    }

    override fun recycle() {
        super.recycle()
        // Cancels any pending request before reset, so its tiles are released rather than
        // delivered afterwards.
        renderDisposable = renderDisposable.dispose()
        reset()
    }

    /**
     * Releases both tile sets and zeroes lastScale, so the next update sees no scale change and
     * goes through refreshTiles, which requests a fresh set. Invalidates only if tiles were
     * showing.
     */
    private fun reset() {
        clearOldTiles()
        val shouldInvalidate = !tiles.isEmpty()
        recycleTiles(tiles)
        tiles.clear()
        lastScale = 0f
        if (shouldInvalidate) {
            pageView.postInvalidateOnAnimation()
        }
    }

    /**
     * Example with 540-pixel tiles, visibleRect.left 1000 and a page 1200 pixels wide at this
     * zoom: startX is 730 and is moved back by 1080 to -350. rangeX is (1200 + 350) / 540 + 1 = 3,
     * so the columns start at -350, 190 and 730.
     */
    private fun computeTilePositions() {
        val pageState = pageModel ?: return
        recyclePositions()
        // The grid starts at or before the page origin so that it covers the whole scaled page.
        var startX = visibleRect.left - tileWidth / 2
        var startY = visibleRect.top - tileHeight / 2
        // A positive start is moved back by whole tiles into [-tileWidth, 0), keeping the same
        // offset modulo the tile size (730 and -350 both leave 190 for 540).
        if (startX > 0) {
            startX -= (startX / tileWidth + 1) * tileWidth
        }
        if (startY > 0) {
            startY -= (startY / tileHeight + 1) * tileHeight
        }
        val scale = pageState.zoomScale
        val rangeX = ((pageState.pageSize.width * scale).toInt() + Math.abs(startX)) / tileWidth + 1
        val rangeY = ((pageState.pageSize.height * scale).toInt() + Math.abs(startY)) / tileHeight + 1
        var i = 0
        while (i < rangeX) {
            for (j in 0 until rangeY) {
                val x = i * tileWidth + startX
                val y = j * tileHeight + startY
                val rect = rectPool.acquire()
                rect.set(x, y, tileWidth + x, tileHeight + y)
                tilePositions.add(rect)
            }
            i++
        }
    }

    /**
     * If the current set is complete, it becomes the old set drawn at its scale while the new one
     * renders; otherwise it is released at once. The grid and tiles are then built off the main
     * thread and delivered to tiles on the main thread.
     */
    private fun requestTiles() {
        val state = pageModel ?: return
        if (isFullyRendered) {
            clearOldTiles()
            oldTiles.addAll(tiles)
            pendingScale = lastScale
        } else {
            recycleTiles(tiles)
        }
        tiles.clear()
        lastScale = state.zoomScale
        renderDisposable.dispose()
        // Tiles created for this request are tracked so a dropped request can release them.
        val requestedTiles = ArrayList<Tile>(9)
        var requestDropped = false
        renderDisposable = Single.fromCallable {
            val newTiles = ArrayList<Tile>(9)
            computeTilePositions()
            for (tilePosition in tilePositions) {
                // Only cells touching the visible area get tiles; the rest of the grid stays in
                // tilePositions for refreshTiles.
                if (Rect.intersects(tilePosition, visibleRect)) {
                    newTiles.add(Tile(state, tilePosition))
                }
            }
            for (tile in newTiles) {
                tile.startRendering()
            }
            synchronized(requestedTiles) {
                if (requestDropped) recycleTiles(newTiles) else requestedTiles.addAll(newTiles)
            }
            newTiles
        }.subscribeOn(
            tileCoordinator.getScheduler(5)
        ).observeOn(AndroidSchedulers.mainThread())
            .doOnDispose {
                synchronized(requestedTiles) {
                    requestDropped = true
                    recycleTiles(requestedTiles)
                    requestedTiles.clear()
                }
            }
            .subscribe { newTiles ->
                tiles.clear()
                tiles.addAll(newTiles)
            }
    }

    /**
     * Called after each tile finishes, but acts only once every current tile is rendered: it then
     * drops the old set and reports the detail layer as rendered.
     */
    private fun applyDetailMode() {
        if (!isFullyRendered) {
            return
        }
        clearOldTiles()
        pageView.onLayerRendered(PageView.RenderedLayer.Detail)
        pageView.postInvalidateOnAnimation()
    }

    /**
     * Returns whether a tile list was drawn. Returns false when both lists are empty or have zero
     * scale, or when the page isn't visible; throws if unbound.
     */
    fun draw(canvas: Canvas): Boolean {
        val pageState = pageModel ?: throw IllegalStateException("Trying to draw the TileSubview while the State is not initialized, meaning that the view was never bound to the page, or already recycled.")

        fun drawTileList(tileList: List<Tile>, scale: Float): Boolean {
            if (!tileList.isEmpty() && scale != 0f) {
                // Tiles made at one scale are stretched to the current zoom: rendered at 2 and
                // shown at 3 gives invScale 1.5, so a tile at left 540 lands at 810. Unrendered
                // tiles are skipped.
                val invScale = pageState.zoomScale / scale
                canvas.save()
                canvas.scale(invScale, invScale)
                for (tile in tileList) {
                    if (tile.isRendered) {
                        val bitmap = tile.bitmap
                        if (bitmap != null) {
                            canvas.drawBitmap(
                                bitmap,
                                tile.tilePosition.left.toFloat(),
                                tile.tilePosition.top.toFloat(),
                                paint
                            )
                        }
                    }
                }
                canvas.restore()
                return true
            }
            return false
        }

        // Old tiles are drawn while the tiles for the current scale are still pending.
        return if (pageView.isPageVisible) {
            // Because of ||, while old tiles are held with a nonzero pendingScale, only they are
            // drawn; the current set appears once clearOldTiles runs.
            drawTileList(oldTiles, pendingScale) ||
                    drawTileList(tiles, lastScale)
        } else {
            false
        }
    }

    /**
     * Tiles are kept when the zoom is above 1.1, or above 0.9 with high resolution off. For
     * example, 1.0 keeps tiles only with high resolution off, while 0.8 resets with high
     * resolution on and changes nothing with it off.
     */
    fun update(force: Boolean) {
        val pageState = pageModel ?: throw IllegalStateException("Trying to update the TileSubview while the State is not initialized, meaning that the view was never bound to the page, or already recycled.")
        val isTileRenderingEnabled = pageView.parentView.isTileRenderingEnabled
        visibleRect.set(pageView.localVisibleRect)
        val isAlmostFullScale = pageState.zoomScale > 0.9f
        val isOverzoomed = pageState.zoomScale > 1.1f
        val isHighResolutionEnabled = pageView.parentView.parentView.isHighResolutionEnabled

        // lastScale 0 means no tiles yet, which counts as unchanged so refreshTiles can make the
        // first request.
        val scalesChanged = lastScale != pageState.zoomScale && lastScale != 0f
        if (isTileRenderingEnabled) {
            if (isOverzoomed || (isAlmostFullScale && !isHighResolutionEnabled)) {
                // On a zoom change, a new set is requested only when forced; otherwise the
                // existing tiles stay and draw scales them.
                if (scalesChanged) {
                    if (force)
                        requestTiles()
                } else {
                    refreshTiles()
                }
            } else if (isHighResolutionEnabled) {
                reset()
            }
        } else {
            reset()
        }
    }

    private fun recycleTiles(tiles: List<Tile>) {
        for (tile in tiles) {
            tile.release()
        }
    }

    private fun clearOldTiles() {
        recycleTiles(oldTiles)
        oldTiles.clear()
        // pendingScale 0 makes draw skip the old list.
        pendingScale = 0f
    }

    private fun recyclePositions() {
        rectPool.release(tilePositions)
        tilePositions.clear()
    }

    /**
     * Adjusts the current set to a moved visible area without recomputing the grid. Tiles now
     * outside it are released, and cells from the last grid that touch it and have no tile get new
     * ones. With no tiles it requests a set, unless a request is still pending.
     */
    private fun refreshTiles() {
        val pageState = pageModel ?: return
        if (tiles.isEmpty()) {
            val currentDisposable = renderDisposable
            if (currentDisposable == null || currentDisposable.isDisposed) {
                requestTiles()
            }
            return
        }
        lastScale = pageState.zoomScale
        val validatedPositions = ArrayList<Rect>()
        var redrawNeeded = false
        val iterator = tiles.iterator()
        while (iterator.hasNext()) {
            val tile = iterator.next()
            if (!Rect.intersects(tile.tilePosition, visibleRect)) {
                tile.release()
                iterator.remove()
                redrawNeeded = true
            } else {
                validatedPositions.add(tile.tilePosition)
            }
        }
        for (tilePosition in tilePositions) {
            // contains compares Rect values, so a cell already covered by a tile's copy of its
            // Rect is not duplicated.
            if (Rect.intersects(
                    tilePosition,
                    visibleRect
                ) && !validatedPositions.contains(tilePosition)
            ) {
                val newTile = Tile(pageState, tilePosition)
                tiles.add(newTile)
                newTile.startRendering()
            }
        }
        if (redrawNeeded) {
            pageView.postInvalidateOnAnimation()
        }
    }

    /**
     * True for an empty list as well.
     */
    val isFullyRendered: Boolean
        get() {
            for (tile in tiles) {
                if (!tile.isRendered) {
                    return false
                }
            }
            return true
        }

    /**
     * One grid cell: it holds a pooled bitmap from creation until release and renders the part of
     * the page under its position.
     */
    inner class Tile(
        private val state: PageState,
        tilePosition: Rect
    ) {
        private val renderOptions: RenderOptions

        var bitmap: Bitmap? = null

        val tilePosition: Rect

        var isRendered = false

        private var renderTask: Disposable? = null

        init {
            checkArgumentNotNull(state, "state was null")
            // Copied because the grid's Rects go back to rectPool and are reused.
            this.tilePosition = Rect(tilePosition)
            val tileBitmap = Modules.tileBitmapPool.acquire()
            bitmap = tileBitmap
            checkNotNull(tileBitmap) { "tileBitmap was null" }
            // The base options target the pooled bitmap at its size; isInitialRendering is set
            // while the page itself hasn't rendered.
            renderOptions = RenderOptions.create(
                state.document.renderSource,
                state.pageIndex,
                Size(tileBitmap.width, tileBitmap.height),
                state.pageRenderConfiguration
            ).copy(
                bitmap = tileBitmap,
                isInitialRendering = !state.isRendered
            )
        }

        /**
         * Renders the page at the current lastScale, offset by minus the tile position so the
         * tile's area falls on the bitmap. Priority is 3 when the visible area widened by 20%
         * exceeds the scaled page in either direction (visible width 1000 against an 1100-wide
         * page: 1200 > 1100); otherwise 10.
         */
        private fun createRenderOptions(): RenderOptions {
            val size = Size(
                (state.pageSize.width * lastScale).toInt(),
                (state.pageSize.height * lastScale).toInt()
            )
            val widthTooLarge = visibleRect.width() * 1.2f > size.width
            val heightTooLarge = visibleRect.height() * 1.2f > size.height
            val region = RegionRenderOptions(Point(-tilePosition.left, -tilePosition.top), size)
            return renderOptions.copy(
                regionRenderOptions = region,
                priority = if (widthTooLarge || heightTooLarge) 3 else 10,
                excludedAnnotationIds = state.excludedAnnotationIds,
                excludedAnnotationTypes = state.rendererExcludedAnnotationTypes,
                redactionAnnotationPreviewEnabled = state.isRedactionPreviewEnabled
            )
        }

        /**
         * Cancels first, so no pending result is delivered to a tile whose bitmap is back in the
         * pool.
         */
        fun release() {
            cancelRender()
            Modules.tileBitmapPool.release(bitmap)
            bitmap = null
        }

        /**
         * Subscription is delayed 100 ms, so a tile cancelled within that time never reaches the
         * renderer. Weak references keep a pending render from holding the tile or subview. On
         * failure the error is only logged and the tile stays unrendered, so isFullyRendered stays
         * false.
         */
        fun startRendering() {
            cancelRender()
            val tileRef = WeakReference(this)
            val subviewRef = WeakReference(this@TileSubview)
            renderTask = PageRenderer.renderPage(createRenderOptions())
                .delaySubscription(100, TimeUnit.MILLISECONDS, Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ renderedBitmap ->
                    val tile = tileRef.get()
                    val subview = subviewRef.get()
                    if (tile != null && subview != null) {
                        tile.bitmap = renderedBitmap
                        tile.isRendered = true
                        subview.applyDetailMode()
                        subview.pageView.postInvalidateOnAnimation()
                    }
                }, { t ->
                    PdfLog.e(
                        "PSPDF.TileSubview",
                        "Failed when trying to render a tile at position $tilePosition, reason: ${t.message}"
                    )
                })
        }

        /**
         * Also clears isRendered, so draw skips the tile until a new render finishes.
         */
        fun cancelRender() {
            renderTask = renderTask.dispose()
            isRendered = false
        }
    }

}
