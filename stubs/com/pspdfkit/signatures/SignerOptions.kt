// Stands in for the SDK's signing request: the field, the certificates or key, the details and where the signed file goes.
package com.pspdfkit.signatures

import com.pspdfkit.document.providers.WritableDataProvider
import com.pspdfkit.forms.SignatureFormField
import java.security.KeyStore
import java.security.PrivateKey
import java.security.cert.X509Certificate

class SignerOptions(
    val signatureFormField: SignatureFormField,
    val outputDataProvider: WritableDataProvider,
    val certificates: List<X509Certificate> = emptyList(),
    val privateKey: PrivateKey? = null,
    val privateKeyEntry: KeyStore.PrivateKeyEntry? = null,
    val metadata: DigitalSignatureMetadata? = null,
    val type: DigitalSignatureType = DigitalSignatureType.CADES,
    val enableLtv: Boolean = false,
)
