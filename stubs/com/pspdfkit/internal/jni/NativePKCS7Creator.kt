// Stands in for the engine's PKCS#7 writer (no signing engine here: it reports that).
package com.pspdfkit.internal.jni

object NativePKCS7Creator {
    @JvmStatic
    fun createSignature(
        type: NativeDigitalSignatureType, signature: ByteArray, signedData: ByteArray,
        certificates: ArrayList<NativeX509Certificate>, timestamp: ByteArray?, hashAlgorithm: NativeHashAlgorithm,
    ): NativeDigitalSignatureBinaryResult = NativeDigitalSignatureResult.failure("No signing engine")
}
