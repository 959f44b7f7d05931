// Stands in for the SDK's store of trusted certificates, as the engine's key store.
package com.pspdfkit.signatures

import com.pspdfkit.internal.jni.NativeKeyStore

object TrustedKeyStore {
    private val keyStore = NativeKeyStore()

    @JvmStatic
    fun toNativeKeystore(): NativeKeyStore = keyStore
}
