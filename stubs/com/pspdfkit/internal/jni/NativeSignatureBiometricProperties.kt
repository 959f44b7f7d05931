// Stands in for the engine's biometric signature record.
package com.pspdfkit.internal.jni

class NativeSignatureBiometricProperties(
    val pressurePoints: ArrayList<Float>?,
    val timePoints: ArrayList<Long>?,
    val touchRadius: Float?,
    val inputMethod: String?,
)
