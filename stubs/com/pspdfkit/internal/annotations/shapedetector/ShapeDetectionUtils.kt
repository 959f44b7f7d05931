// Stand-in for the SDK's ink shape detection: the engine stand-in's shape detector (NativeShapeDetector) is there.
package com.pspdfkit.internal.annotations.shapedetector

object ShapeDetectionUtils {
    @JvmStatic
    fun isMagicInkAvailable(): Boolean = true
}
