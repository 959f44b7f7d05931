// Stand-in for the SDK's base of scale-and-precision holders.
package com.pspdfkit.annotations.measurements

abstract class ScaleAndPrecision {
    abstract val scale: Scale
    abstract val precision: MeasurementPrecision
}
