// Stand-in for the SDK's measurement label builder: the value at the precision, then the unit suffix.
package com.pspdfkit.internal.utilities.measurements

import java.math.BigDecimal
import java.math.RoundingMode

internal object MeasurementLabelBuilder {
    fun buildLabel(properties: MeasurementProperties, value: Float): String {
        val rounded = BigDecimal(value.toDouble()).setScale(properties.precision.decimals, RoundingMode.HALF_UP)
        return rounded.toPlainString() + getUnitLabel(properties.mode, properties.scale.unitTo)
    }
}
