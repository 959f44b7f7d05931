/*
 * Checks measurement values and labels at a fixed scale of one page inch to two feet, with
 * two-decimal precision. Points on the page are converted at 72 per inch, then scaled, and the
 * result is labelled with a thin space before the unit.
 */
package com.pspdfkit.internal.utilities.measurements

import android.graphics.PointF
import com.pspdfkit.annotations.measurements.MeasurementMode
import com.pspdfkit.annotations.measurements.MeasurementPrecision
import com.pspdfkit.annotations.measurements.Scale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MeasurementUtilsTest {
    // One inch on the page stands for two feet.
    private val scale = Scale(1f, Scale.UnitFrom.IN, 2f, Scale.UnitTo.FT)

    private fun properties(mode: MeasurementMode) =
        MeasurementProperties(scale, MeasurementPrecision.TWO_DP, mode, null)

    @Test
    fun measuredLineReportsItsLengthAtTheScale() {
        // 144 points = 2 inches on the page = 4 feet.
        val value = calculateMeasurementValue(properties(MeasurementMode.DISTANCE), listOf(PointF(0f, 0f), PointF(144f, 0f)))!!
        assertEquals(4f, value.value, 0.001f)
        assertEquals("4.00\u2009ft", value.label)
    }

    @Test
    fun areaOfTooFewPointsIsZeroAndNoPointsIsNoMeasurement() {
        // Two points enclose no area, so the value is 0, yet a result with a square-feet label is
        // still returned.
        val area = calculateMeasurementValue(properties(MeasurementMode.AREA), listOf(PointF(0f, 0f), PointF(72f, 0f)))!!
        assertEquals(0f, area.value, 0f)
        assertEquals("0.00\u2009ft\u00b2", area.label)
        // With no points at all the result is null rather than a zero measurement.
        assertNull(calculateMeasurementValue(properties(MeasurementMode.DISTANCE), emptyList()))
    }

    @Test
    fun unitConversionOfAreasSquaresTheFactor() {
        // For areas the linear factor is squared: 30.48 squared is about 929.03 cm² per ft²,
        // checked to within 1.
        assertEquals(929f, UnitConverter.convertUnits(Scale.UnitTo.FT, Scale.UnitTo.CM, 1f, true), 1f)
        assertEquals(30.48f, UnitConverter.convertUnits(Scale.UnitTo.FT, Scale.UnitTo.CM, 1f, false), 0.01f)
    }
}
