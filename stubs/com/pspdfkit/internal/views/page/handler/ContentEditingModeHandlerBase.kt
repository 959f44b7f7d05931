// Stands in for the SDK content-editing page handler's state: the page, its editor and coroutine scope,
// the page's text blocks by id and the renderings of the blocks (one bitmap a block, keyed by its id).
package com.pspdfkit.internal.views.page.handler

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import com.pspdfkit.internal.contentediting.ContentEditor
import com.pspdfkit.internal.contentediting.models.TextBlock
import com.pspdfkit.utils.PdfLog
import com.pspdfkit.utils.Size
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import java.util.UUID

internal open class ContentEditingModeHandlerBase {
    /** A block's rendering: its bitmap and where it stands in the view. */
    class TextBlockRendering(val key: UUID, val bitmap: Bitmap, val viewRect: RectF)

    class RenderingOperation(val result: TextBlockRendering)

    class RenderingJob(val result: TextBlockRendering, val timestamp: Long)

    protected val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    var pageIndex: Int = 0
    lateinit var contentEditor: ContentEditor
    protected var textBlocks: Map<UUID, TextBlock> = emptyMap()
    protected val renderingJobs: MutableMap<UUID, RenderingJob> = HashMap()
    protected var isRendering: Boolean = false

    protected fun applyTextBlockEssentials(result: List<TextBlock>?, error: String?) {
        if (error != null || result == null) {
            PdfLog.e("PSPDF.ContEditModeHand", "applyTextBlockEssentials($pageIndex): $error")
            return
        }
        // Blocks already known keep their state; new ones are added.
        textBlocks = result.associateBy { it.id } + textBlocks
    }

    /** Draws the block's text, one line a row, into a bitmap of its box mapped to the view. */
    protected fun createRenderingOperation(textBlock: TextBlock, matrix: Matrix, size: Size): RenderingOperation {
        val state = textBlock.state
        val frame = state.layoutFrame
        val viewRect = RectF(frame.origin.x, frame.origin.y, frame.origin.x + frame.size.width, frame.origin.y - frame.size.height)
        matrix.mapRect(viewRect)
        viewRect.sort()
        val bitmap = Bitmap.createBitmap(viewRect.width().toInt().coerceAtLeast(1), viewRect.height().toInt().coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val lines = state.text.split('\n')
        val lineHeight = bitmap.height.toFloat() / lines.size
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = textBlock.style.color ?: 0xff000000.toInt()
        paint.textSize = lineHeight * 0.8f
        val canvas = Canvas(bitmap)
        lines.forEachIndexed { i, line -> canvas.drawText(line, 0f, (i + 1) * lineHeight - lineHeight * 0.2f, paint) }
        return RenderingOperation(TextBlockRendering(textBlock.id, bitmap, viewRect))
    }

    /** Does nothing: this stand-in holds no page view to redraw the renderings on. */
    protected fun refreshRenderings() {
    }
}
