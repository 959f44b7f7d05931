// Stands in for the engine's trusted key store: the certificates added to it.
package com.pspdfkit.internal.jni

class NativeKeyStore {
    val certificates = ArrayList<NativeX509Certificate>()

    fun addCertificates(added: ArrayList<NativeX509Certificate>) {
        certificates.addAll(added)
    }
}
