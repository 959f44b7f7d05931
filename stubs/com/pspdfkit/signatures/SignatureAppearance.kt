// Stands in for the SDK's look of a digital signature: what it shows and its images.
package com.pspdfkit.signatures

class SignatureAppearance(
    val signatureAppearanceMode: SignatureAppearanceMode = SignatureAppearanceMode.SIGNATURE_AND_DESCRIPTION,
    val reuseExistingSignatureAppearanceStream: Boolean = true,
    val showSignatureReason: Boolean = true,
    val showSignDate: Boolean = true,
    val showSignerName: Boolean = true,
    val showWatermark: Boolean = true,
    val signatureGraphic: SignatureGraphic? = null,
    val signatureWatermark: SignatureGraphic? = null,
) {
    enum class SignatureAppearanceMode { DESCRIPTION_ONLY, SIGNATURE_AND_DESCRIPTION, SIGNATURE_ONLY }
}
