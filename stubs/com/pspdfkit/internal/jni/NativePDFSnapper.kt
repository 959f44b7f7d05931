// Stand-in for the engine's page content snapper: the end points (and midpoints) of the lines and
// curves the page draws; a point near one snaps to it.
package com.pspdfkit.internal.jni

import android.graphics.PointF
import java.awt.geom.Point2D
import org.apache.pdfbox.contentstream.PDFGraphicsStreamEngine
import org.apache.pdfbox.cos.COSName
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.graphics.image.PDImage
import kotlin.math.abs
import kotlin.math.hypot

class NativeSnapPoint(val point: PointF?, val type: NativeSnapPointType)

class NativeSnapResult(val snapPoint: NativeSnapPoint?, val error: String?) {
    val hasError: Boolean get() = error != null
}

class NativePDFSnapper private constructor(private val points: List<NativeSnapPoint>) {
    private var configuration: NativeSnapperConfiguration? = null

    fun setConfiguration(configuration: NativeSnapperConfiguration) {
        this.configuration = configuration
    }

    /** The nearest snap point within the configured distance; none when no point is that near. */
    fun snap(point: PointF): NativeSnapResult {
        val config = configuration ?: return NativeSnapResult(null, "Snapper has no configuration")
        val nearest = points
            .filter { it.type in config.snapPointTypes }
            .filter { abs(it.point!!.x - point.x) <= config.threshold.width && abs(it.point.y - point.y) <= config.threshold.height }
            .minByOrNull { hypot((it.point!!.x - point.x).toDouble(), (it.point.y - point.y).toDouble()) }
        return NativeSnapResult(nearest?.let { NativeSnapPoint(PointF(it.point!!.x, it.point.y), it.type) }, null)
    }

    companion object {
        @JvmStatic
        fun create(page: NativePage): NativePDFSnapper = NativePDFSnapper(collect(page.page))

        private fun collect(page: PDPage): List<NativeSnapPoint> {
            val result = ArrayList<NativeSnapPoint>()
            val engine = object : PDFGraphicsStreamEngine(page) {
                private var current: Point2D.Float? = null
                private var subpathStart: Point2D.Float? = null

                private fun end(x: Float, y: Float) {
                    result += NativeSnapPoint(PointF(x, y), NativeSnapPointType.END_POINT)
                }

                private fun segment(to: Point2D.Float) {
                    current?.let { result += NativeSnapPoint(PointF((it.x + to.x) / 2, (it.y + to.y) / 2), NativeSnapPointType.MID_POINT) }
                    end(to.x, to.y)
                    current = to
                }

                override fun moveTo(x: Float, y: Float) {
                    current = Point2D.Float(x, y)
                    subpathStart = current
                    end(x, y)
                }

                override fun lineTo(x: Float, y: Float) = segment(Point2D.Float(x, y))

                override fun curveTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) {
                    end(x3, y3)
                    current = Point2D.Float(x3, y3)
                }

                override fun appendRectangle(p0: Point2D, p1: Point2D, p2: Point2D, p3: Point2D) {
                    moveTo(p0.x.toFloat(), p0.y.toFloat())
                    for (p in listOf(p1, p2, p3, p0)) lineTo(p.x.toFloat(), p.y.toFloat())
                }

                override fun closePath() {
                    subpathStart?.let { segment(Point2D.Float(it.x, it.y)) }
                }

                override fun getCurrentPoint(): Point2D = current ?: Point2D.Float()

                override fun drawImage(pdImage: PDImage) {}

                override fun clip(windingRule: Int) {}

                override fun endPath() {}

                override fun strokePath() {}

                override fun fillPath(windingRule: Int) {}

                override fun fillAndStrokePath(windingRule: Int) {}

                override fun shadingFill(shadingName: COSName) {}
            }
            engine.processPage(page)
            return result.distinctBy { Pair(it.point!!.x, it.point.y) to it.type }
        }
    }
}
