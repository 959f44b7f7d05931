// Stands in for the SDK's signer's details for a digital signature.
package com.pspdfkit.signatures

import com.pspdfkit.signatures.timestamp.TimestampData

class DigitalSignatureMetadata(
    val signatureAppearance: SignatureAppearance? = null,
    val estimatedSize: Long? = null,
    val hashAlgorithm: HashAlgorithm? = null,
    val reason: String? = null,
    val location: String? = null,
    val biometricData: BiometricSignatureData? = null,
    val timestampData: TimestampData? = null,
)
