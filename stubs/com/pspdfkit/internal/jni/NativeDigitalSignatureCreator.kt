// Stands in for the engine's signature writer (no signing engine here: creating one reports that).
package com.pspdfkit.internal.jni

import com.pspdfkit.internal.document.DataProviderShim

class NativeDigitalSignatureCreator private constructor() {
    class SignerOptions(val hashAlgorithm: NativeHashAlgorithm)

    class DataToSign(val data: ByteArray, val signerOptions: SignerOptions)

    fun prepareSignature(field: NativeFormField, output: DataProviderShim): NativeDigitalSignatureResult<Unit> = unavailable()

    fun getDataToSign(fieldName: String, output: DataProviderShim): NativeDigitalSignatureResult<DataToSign> = unavailable()

    fun finishSignature(fieldName: String, pkcs7: ByteArray, output: DataProviderShim): NativeDigitalSignatureResult<Unit> = unavailable()

    companion object {
        private fun <T> unavailable() = NativeDigitalSignatureResult.failure<T>("No signing engine")

        @JvmStatic
        fun create(certificates: ArrayList<NativeX509Certificate>, metadata: NativeDigitalSignatureMetadata):
            NativeDigitalSignatureResult<NativeDigitalSignatureCreator> = unavailable()
    }
}
