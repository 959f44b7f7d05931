// Stands in for the engine's public key description: its scheme and length in bits.
package com.pspdfkit.internal.jni

class NativePublicKey(private val scheme: String, private val length: Int) {
    fun publicKeyScheme(): String = scheme

    fun keyLength(): Int = length
}
