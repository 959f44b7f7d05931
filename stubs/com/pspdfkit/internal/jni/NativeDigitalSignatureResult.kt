// Stands in for the engine's signing results: a value or an error.
package com.pspdfkit.internal.jni

class NativeDigitalSignatureResult<T>(val value: T?, val error: NativeDigitalSignatureError?) {
    val hasError: Boolean get() = error != null

    companion object {
        fun <T> failure(message: String) = NativeDigitalSignatureResult<T>(null, NativeDigitalSignatureError(message))
    }
}

typealias NativeDigitalSignatureBinaryResult = NativeDigitalSignatureResult<ByteArray>
