// Stands in for the engine's signature metadata: kind, trusted keys, appearance and the signer's details.
package com.pspdfkit.internal.jni

class NativeDigitalSignatureMetadata private constructor() {
    var type: NativeDigitalSignatureType = NativeDigitalSignatureType.CADES
    var trustedKeyStore: NativeKeyStore = NativeKeyStore()
    private var revocationResponses: String? = null
    var signatureAppearance: NativeSignatureAppearance? = null
        private set
    /** The room kept in the file for the signature's bytes (0: the writer's own). */
    var signatureSize = 0
        private set
    var signingHash = NativeHashAlgorithm.SHA256
        private set
    var signingReason: String? = null
        private set
    var signingLocation: String? = null
        private set
    private var biometricProperties: NativeSignatureBiometricProperties? = null

    fun setHttpRevocationResponses(value: String?) { revocationResponses = value }
    fun setAppearance(value: NativeSignatureAppearance) { signatureAppearance = value }
    fun setEstimatedSize(value: Int) { signatureSize = value }
    fun setHashAlgorithm(value: NativeHashAlgorithm) { signingHash = value }
    fun setReason(value: String) { signingReason = value }
    fun setLocation(value: String) { signingLocation = value }
    fun setBiometricProperties(value: NativeSignatureBiometricProperties) { biometricProperties = value }

    companion object {
        @JvmStatic
        fun create() = NativeDigitalSignatureMetadata()
    }
}
