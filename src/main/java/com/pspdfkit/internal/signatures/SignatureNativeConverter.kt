/*
 * Converts signing data between the public signature types and their JNI counterparts, in both
 * directions. Going out, framework X509 certificates are re-encoded and parsed natively. Signature
 * metadata and its appearance are copied field by field into fresh native objects. Coming in,
 * native certificate, public key and timestamp objects become public data classes, and a null
 * input gives a null result. Enum mappings use exhaustive when expressions, and getBounds is a
 * standalone helper that sizes a set of point lines.
 */
package com.pspdfkit.internal.signatures

import android.content.Context
import android.graphics.PointF
import android.graphics.RectF
import com.pspdfkit.internal.core.NativeSignatureMapper
import com.pspdfkit.internal.jni.NativeDigitalSignatureMetadata
import com.pspdfkit.internal.jni.NativeDigitalSignatureType
import com.pspdfkit.internal.jni.NativePublicKey
import com.pspdfkit.internal.jni.NativeSignatureAppearance
import com.pspdfkit.internal.jni.NativeSignatureAppearanceMode
import com.pspdfkit.internal.jni.NativeTimestampInformation
import com.pspdfkit.internal.jni.NativeX509Certificate
import com.pspdfkit.internal.jni.NativeX509ParseOptions
import com.pspdfkit.signatures.DigitalSignatureMetadata
import com.pspdfkit.signatures.DigitalSignatureType
import com.pspdfkit.signatures.PublicKey
import com.pspdfkit.signatures.SignatureAppearance
import com.pspdfkit.signatures.SignatureAppearance.SignatureAppearanceMode
import com.pspdfkit.signatures.X509CertificateData
import com.pspdfkit.signatures.timestamp.TimestampInformation
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.security.cert.CertificateEncodingException
import java.security.cert.X509Certificate
import java.util.EnumSet

/**
 * Converts a framework [X509Certificate] to a JNI [NativeX509Certificate].
 *
 * @param certificate The certificate to convert.
 * @param allowCaCertificates Whether parsing of CA certificate is allowed.
 * @return A valid [NativeX509Certificate] that represents the provided java certificate.
 */
@Throws(CertificateEncodingException::class)
internal fun toNativeCertificate(
    certificate: X509Certificate, allowCaCertificates: Boolean
): NativeX509Certificate {
    // Native parsing of one encoded certificate can yield several native certificates. Only the
    // first is kept, and an empty result becomes an exception rather than an index error.
    val nativeCertificates = parseCertificate(certificate, allowCaCertificates)
    if (nativeCertificates.isEmpty()) {
        throw CertificateEncodingException("Couldn't convert certificate!")
    }
    return nativeCertificates[0]
}

/**
 * Hands the certificate's DER encoding to native parsing. It passes ALLOWCACERTIFICATES only when
 * requested and an empty option set otherwise. Reading encoded can itself throw
 * CertificateEncodingException.
 */
@Throws(CertificateEncodingException::class)
private fun parseCertificate(
    certificate: X509Certificate,
    allowCaCertificates: Boolean
): List<NativeX509Certificate> {
    return NativeX509Certificate.createFromData(
        certificate.encoded,
        if (allowCaCertificates) EnumSet.of(NativeX509ParseOptions.ALLOWCACERTIFICATES) else EnumSet.noneOf(
            NativeX509ParseOptions::class.java
        )
    )
}

/**
 * Converts a list of framework [X509Certificate]s to list of JNI [NativeX509Certificate]s.
 *
 * @param certificates The certificates to convert.
 * @param allowCaCertificates Whether parsing of CA certificate is allowed.
 * @return A list of valid [NativeX509Certificate]s that represents the provided java certificates.
 * @throws CertificateEncodingException If no certificates could be converted.
 */
@Throws(CertificateEncodingException::class)
internal fun toNativeCertificates(
    certificates: List<X509Certificate>, allowCaCertificates: Boolean
): List<NativeX509Certificate> {
    val nativeCertificates: MutableList<NativeX509Certificate> = java.util.ArrayList()
    // Results from every certificate are flattened into one list. A certificate that parses to
    // nothing is skipped silently while the others still count.
    for (certificate in certificates) {
        nativeCertificates.addAll(parseCertificate(certificate, allowCaCertificates))
    }
    // Fails only when nothing at all was produced, which includes an empty input list.
    if (nativeCertificates.isEmpty()) {
        throw CertificateEncodingException("Couldn't convert certificates!")
    }
    return nativeCertificates
}

/**
 * Returns the bounds spanned from the origin to the largest coordinates of all points,
 * with a width and height of at least 1.
 */
internal fun getBounds(lines: List<List<PointF>>): RectF {
    val bounds: RectF
    if (lines.isNotEmpty()) {
        // The maxima start at 0, so negative coordinates never extend the bounds, and the left and
        // bottom edges stay at the origin.
        var maxX = 0f
        var maxY = 0f
        for (line in lines) {
            for (point in line) {
                if (point.x > maxX) {
                    maxX = point.x
                }
                if (point.y > maxY) {
                    maxY = point.y
                }
            }
        }
        // Top receives the largest Y and bottom receives 0, so height() comes out as minus maxY.
        // For example, points (3, 5) and (2, 8) give RectF(0, 8, 3, 0), with width 3 and height
        // -8.
        bounds = RectF(0f, maxY, maxX, 0f)
    } else {
        // With no lines every edge is 0, and the result is the same when every line is empty. Both
        // fixes below then apply, giving RectF(0, 1, 1, 0).
        bounds = RectF()
    }
    // A zero extent on either axis is widened to one unit. For the vertical axis this sets top to
    // 1, so height() becomes -1.
    if (bounds.width() == 0f) {
        bounds.right = 1f
    }
    if (bounds.height() == 0f) {
        bounds.top = 1f
    }
    return bounds
}

/**
 * The when is exhaustive over the enum, so adding a DigitalSignatureType constant without mapping
 * it here is a compile error.
 */
internal fun toNativeSignatureType(digitalSignatureType: DigitalSignatureType): NativeDigitalSignatureType {
    return when (digitalSignatureType) {
        DigitalSignatureType.CADES -> NativeDigitalSignatureType.CADES
        DigitalSignatureType.BASIC -> NativeDigitalSignatureType.BASIC
    }
}

internal fun toX509CertificateData(nativeX509Certificate: NativeX509Certificate): X509CertificateData {
    // A native certificate without a public key yields a null key in the result.
    val publicKey = toPublicKey(nativeX509Certificate.publicKey)

    // The serial number arrives as raw bytes and is decoded as UTF-8 text, not interpreted as a
    // number.
    val serialNumberBytes = nativeX509Certificate.serialNumber
    val serialNumber = String(serialNumberBytes, StandardCharsets.UTF_8)

    return X509CertificateData(
        publicKey,
        nativeX509Certificate.issuerCN,
        nativeX509Certificate.issuerDN,
        nativeX509Certificate.subjectCN,
        nativeX509Certificate.subjectDN,
        serialNumber,
        nativeX509Certificate.isSelfSigned,
        nativeX509Certificate.isCACertificate,
        nativeX509Certificate.validFrom,
        nativeX509Certificate.validUntil
    )
}

internal fun toPublicKey(nativePublicKey: NativePublicKey?): PublicKey? {
    if (nativePublicKey == null) {
        return null
    }

    val publicKeyScheme = nativePublicKey.publicKeyScheme()
    val keyLength = nativePublicKey.keyLength()

    return PublicKey(publicKeyScheme, keyLength)
}

internal fun toTimestampInformation(nativeTimestampInformation: NativeTimestampInformation?): TimestampInformation? {
    if (nativeTimestampInformation == null) {
        return null
    }

    // The signing certificate goes through the same conversion as any other certificate, so its
    // public key can also be null.
    val certificate = toX509CertificateData(nativeTimestampInformation.signingCertificate)
    val timestampDate = nativeTimestampInformation.trustedDate
    return TimestampInformation(certificate, timestampDate)
}

@Throws(IOException::class)
internal fun toNativeSignatureMetadata(
    context: Context, digitalSignatureMetadata: DigitalSignatureMetadata
): NativeDigitalSignatureMetadata {
    // A missing appearance falls back to a default SignatureAppearance, so the native metadata
    // always receives an appearance object.
    val nativeMetadata = NativeDigitalSignatureMetadata.create()
    val appearance: SignatureAppearance = digitalSignatureMetadata.signatureAppearance ?: SignatureAppearance()

    // The native appearance is created with the mapped mode, and then each boolean display setting
    // is copied one to one.
    val nativeAppearance =
        NativeSignatureAppearance.create(toNativeSignatureAppearanceMode(appearance.signatureAppearanceMode))
    nativeAppearance.setReuseExistingSignatureAppearanceStream(appearance.reuseExistingSignatureAppearanceStream)
    nativeAppearance.setShowSignatureReason(appearance.showSignatureReason)
    nativeAppearance.setShowSignDate(appearance.showSignDate)
    nativeAppearance.setShowSignerName(appearance.showSignerName)
    nativeAppearance.setShowWatermark(appearance.showWatermark)

    // The graphic and the watermark are each converted using the context. They are set only when
    // present, and otherwise the native object keeps whatever it starts with.
    appearance.signatureGraphic?.let { signatureGraphic ->
        nativeAppearance.setSignatureGraphic(NativeSignatureMapper.toNativeSignatureGraphic(context, signatureGraphic))
    }
    appearance.signatureWatermark?.let { watermark ->
        nativeAppearance.setSignatureWatermark(NativeSignatureMapper.toNativeSignatureGraphic(context, watermark))
    }

    // The appearance is attached after all of its settings have been applied.
    nativeMetadata.setAppearance(nativeAppearance)

    // Each optional metadata field is forwarded only when it is non-null. The estimated size is
    // converted with toInt before it reaches native code.
    digitalSignatureMetadata.estimatedSize?.let { estimatedSize ->
        nativeMetadata.setEstimatedSize(estimatedSize.toInt())
    }
    digitalSignatureMetadata.hashAlgorithm?.let { hashAlgorithm ->
        nativeMetadata.setHashAlgorithm(NativeSignatureMapper.toNativeHashAlgorithm(hashAlgorithm))
    }
    digitalSignatureMetadata.reason?.let { reason ->
        nativeMetadata.setReason(reason)
    }
    digitalSignatureMetadata.location?.let { location ->
        nativeMetadata.setLocation(location)
    }
    digitalSignatureMetadata.biometricData?.let { biometricData ->
        nativeMetadata.setBiometricProperties(NativeSignatureMapper.toNativeBiometricProperties(biometricData))
    }

    return nativeMetadata
}

/**
 * The mapping is exhaustive like toNativeSignatureType, with each public mode mapped to the native
 * mode of the same name.
 */
internal fun toNativeSignatureAppearanceMode(signatureAppearanceMode: SignatureAppearanceMode): NativeSignatureAppearanceMode {
    return when (signatureAppearanceMode) {
        SignatureAppearanceMode.DESCRIPTION_ONLY -> NativeSignatureAppearanceMode.DESCRIPTION_ONLY
        SignatureAppearanceMode.SIGNATURE_AND_DESCRIPTION -> NativeSignatureAppearanceMode.SIGNATURE_AND_DESCRIPTION
        SignatureAppearanceMode.SIGNATURE_ONLY -> NativeSignatureAppearanceMode.SIGNATURE_ONLY
    }
}
