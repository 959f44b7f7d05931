// Stands in for the SDK's certificate details.
package com.pspdfkit.signatures

import java.util.Date

class X509CertificateData(
    val publicKey: PublicKey?,
    val issuerCN: String?,
    val issuerDN: String,
    val subjectCN: String?,
    val subjectDN: String,
    val serialNumber: String,
    val isSelfSigned: Boolean,
    val isCACertificate: Boolean,
    val validFrom: Date,
    val validUntil: Date,
)
