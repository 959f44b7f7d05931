// Stands in for the SDK's biometric signature data: pressure and time per point, touch radius, input method.
package com.pspdfkit.signatures

data class BiometricSignatureData(
    val pressurePoints: List<Float>?,
    val timePoints: List<Long>?,
    val touchRadius: Float?,
    val inputMethod: InputMethod?,
) {
    enum class InputMethod { FINGER, STYLUS, MOUSE, APPLICATION }

    companion object {
        /** Times made relative to the first point. */
        @JvmStatic
        fun normalizeTimePoints(timePoints: List<Long>): List<Long> {
            val first = timePoints.firstOrNull() ?: return timePoints
            return timePoints.map { it - first }
        }
    }
}
