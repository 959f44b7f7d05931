// Stands in for the engine's X.509 certificate, read with the platform's certificate factory.
package com.pspdfkit.internal.jni

import java.io.ByteArrayInputStream
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.security.interfaces.RSAPublicKey
import java.util.Date
import java.util.EnumSet

class NativeX509Certificate private constructor(val certificate: X509Certificate) {
    val isCACertificate: Boolean get() = certificate.basicConstraints >= 0
    val isSelfSigned: Boolean get() = certificate.subjectX500Principal == certificate.issuerX500Principal
    val serialNumber: ByteArray get() = certificate.serialNumber.toString(16).toByteArray()
    val issuerDN: String get() = certificate.issuerX500Principal.name
    val subjectDN: String get() = certificate.subjectX500Principal.name
    val issuerCN: String? get() = commonName(issuerDN)
    val subjectCN: String? get() = commonName(subjectDN)
    val validFrom: Date get() = certificate.notBefore
    val validUntil: Date get() = certificate.notAfter
    val publicKey: NativePublicKey?
        get() = (certificate.publicKey as? RSAPublicKey)?.let { NativePublicKey("RSA", it.modulus.bitLength()) }

    private fun commonName(dn: String) = dn.split(",").map { it.trim() }.firstOrNull { it.startsWith("CN=") }?.substring(3)

    companion object {
        /** The certificates in the DER or PEM data; CA certificates only when allowed. */
        @JvmStatic
        fun createFromData(data: ByteArray, options: EnumSet<NativeX509ParseOptions>): ArrayList<NativeX509Certificate> =
            CertificateFactory.getInstance("X.509").generateCertificates(ByteArrayInputStream(data))
                .map { NativeX509Certificate(it as X509Certificate) }
                .filterTo(ArrayList()) { !it.isCACertificate || NativeX509ParseOptions.ALLOWCACERTIFICATES in options }
    }
}
