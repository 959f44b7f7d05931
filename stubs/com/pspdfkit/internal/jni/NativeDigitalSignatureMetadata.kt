// Stands in for the engine's signature metadata: kind, trusted keys, appearance and the signer's details.
package com.pspdfkit.internal.jni

class NativeDigitalSignatureMetadata private constructor() {
    var type: NativeDigitalSignatureType = NativeDigitalSignatureType.CADES
    var trustedKeyStore: NativeKeyStore = NativeKeyStore()
    private var revocationResponses: String? = null
    private var appearance: NativeSignatureAppearance? = null
    private var estimatedSize = 0
    private var hashAlgorithm = NativeHashAlgorithm.SHA256
    private var reason: String? = null
    private var location: String? = null
    private var biometricProperties: NativeSignatureBiometricProperties? = null

    fun setHttpRevocationResponses(value: String?) { revocationResponses = value }
    fun setAppearance(value: NativeSignatureAppearance) { appearance = value }
    fun setEstimatedSize(value: Int) { estimatedSize = value }
    fun setHashAlgorithm(value: NativeHashAlgorithm) { hashAlgorithm = value }
    fun setReason(value: String) { reason = value }
    fun setLocation(value: String) { location = value }
    fun setBiometricProperties(value: NativeSignatureBiometricProperties) { biometricProperties = value }

    companion object {
        @JvmStatic
        fun create() = NativeDigitalSignatureMetadata()
    }
}
