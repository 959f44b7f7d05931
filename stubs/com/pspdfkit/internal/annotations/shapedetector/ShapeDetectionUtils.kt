// Stand-in for the SDK's ink shape detection: the native engine stand-in has no shape detector.
package com.pspdfkit.internal.annotations.shapedetector

object ShapeDetectionUtils {
    @JvmStatic
    fun isMagicInkAvailable(): Boolean = false
}
