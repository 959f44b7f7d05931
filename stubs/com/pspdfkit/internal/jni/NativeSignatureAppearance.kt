// Stands in for the engine's signature appearance settings.
package com.pspdfkit.internal.jni

class NativeSignatureAppearance private constructor(val mode: NativeSignatureAppearanceMode) {
    private var reuseExistingSignatureAppearanceStream = false
    private var showSignatureReason = false
    private var showSignDate = false
    private var showSignerName = false
    private var showWatermark = false
    private var signatureGraphic: NativeSignatureGraphic? = null
    private var signatureWatermark: NativeSignatureGraphic? = null

    fun setReuseExistingSignatureAppearanceStream(value: Boolean) { reuseExistingSignatureAppearanceStream = value }
    fun setShowSignatureReason(value: Boolean) { showSignatureReason = value }
    fun setShowSignDate(value: Boolean) { showSignDate = value }
    fun setShowSignerName(value: Boolean) { showSignerName = value }
    fun setShowWatermark(value: Boolean) { showWatermark = value }
    fun setSignatureGraphic(value: NativeSignatureGraphic) { signatureGraphic = value }
    fun setSignatureWatermark(value: NativeSignatureGraphic) { signatureWatermark = value }

    companion object {
        @JvmStatic
        fun create(mode: NativeSignatureAppearanceMode) = NativeSignatureAppearance(mode)
    }
}
