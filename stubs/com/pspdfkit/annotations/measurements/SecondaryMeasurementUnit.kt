// Stand-in for the SDK's secondary measurement unit of a document.
package com.pspdfkit.annotations.measurements

data class SecondaryMeasurementUnit(val precision: MeasurementPrecision, val unit: Scale.UnitTo)
