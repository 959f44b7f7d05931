/*
 * Runs strokes through the native shape detector and converts ink annotations into shape
 * annotations based on the detected template. detect wraps the detector's two-part result in a
 * TemplateMatch. convert turns an ink annotation plus a template into a circle or line annotation,
 * or gives null when the stroke count doesn't suit the template.
 */
package com.pspdfkit.internal.annotations.shapedetector

import android.graphics.PointF
import com.pspdfkit.annotations.CircleAnnotation
import com.pspdfkit.annotations.InkAnnotation
import com.pspdfkit.annotations.LineAnnotation
import com.pspdfkit.internal.jni.NativeShapeDetector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import kotlin.math.cos
import kotlin.math.sin

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InkShapeConverterTest {
    /**
     * Page index 2 lets the tests check that the converted shape keeps the ink's page.
     */
    private fun ink(vararg strokes: List<PointF>) = InkAnnotation(2).apply { lines = strokes.toList() }

    private fun detect(stroke: List<PointF>): TemplateMatch {
        // Both parts of the detector's pair are passed unchanged to TemplateMatch.
        val result = NativeShapeDetector().detectShape(NativePointsAdapter(stroke))
        return TemplateMatch(result.first, result.second)
    }

    @Test
    fun drawnNearCircleBecomesCircle() {
        // A wobbly hand-drawn circle of radius ~50 around (100, 100), closed.
        val stroke = (0..72).map { i ->
            val a = i * Math.PI / 36
            val r = 50 + 2 * sin(7 * a)
            PointF((100 + r * cos(a)).toFloat(), (100 + r * sin(a)).toFloat())
        }
        val ink = ink(stroke)
        val match = detect(stroke)
        assertEquals(ShapeTemplate.CIRCLE, match.template)

        val shape = convert(ink, match.template)
        assertTrue(shape is CircleAnnotation)
        assertEquals(2, shape!!.pageIndex)
        // The circle gets exactly the ink's bounding box.
        assertEquals(ink.boundingBox, shape.boundingBox)
    }

    @Test
    fun arrowTemplatesNeedTwoStrokesAndPlainLinesOne() {
        // The middle point sits one unit off the straight line between the ends.
        val line = listOf(PointF(0f, 0f), PointF(50f, 1f), PointF(100f, 0f))
        assertEquals(ShapeTemplate.LINE, detect(line).template)
        // Converting one stroke with the arrow-end template gives a line that ends at the stroke's
        // last point, (100, 0).
        val converted = convert(ink(line), ShapeTemplate.LINE_ARROW_END) as LineAnnotation
        assertEquals(PointF(100f, 0f), converted.points.second)
        // Two strokes with the plain LINE template convert to null.
        assertNull(convert(ink(line, line), ShapeTemplate.LINE))
        // A template name the detector doesn't know maps to NO_TEMPLATE.
        assertEquals(ShapeTemplate.NO_TEMPLATE, TemplateMatch("unknown", 1).template)
    }
}
