// Stands in for the engine's PKCS#7 writer, on Bouncy Castle's CMS: a detached SignedData whose signer
// info carries the signature already made over the signed bytes (no signed attributes), the
// certificates, and the timestamp token as an unsigned attribute when there is one.
package com.pspdfkit.internal.jni

import java.io.OutputStream
import org.bouncycastle.asn1.ASN1Primitive
import org.bouncycastle.asn1.DERSet
import org.bouncycastle.asn1.cms.Attribute
import org.bouncycastle.asn1.cms.AttributeTable
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers
import org.bouncycastle.cert.jcajce.JcaCertStore
import org.bouncycastle.cms.CMSProcessableByteArray
import org.bouncycastle.cms.CMSSignedDataGenerator
import org.bouncycastle.cms.SimpleAttributeTableGenerator
import org.bouncycastle.cms.jcajce.JcaSignerInfoGeneratorBuilder
import org.bouncycastle.operator.ContentSigner
import org.bouncycastle.operator.DefaultSignatureAlgorithmIdentifierFinder
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder

object NativePKCS7Creator {
    @JvmStatic
    fun createSignature(
        type: NativeDigitalSignatureType, signature: ByteArray, signedData: ByteArray,
        certificates: ArrayList<NativeX509Certificate>, timestamp: ByteArray?, hashAlgorithm: NativeHashAlgorithm,
    ): NativeDigitalSignatureBinaryResult = try {
        val signer = certificates.first().certificate
        val hash = if (hashAlgorithm == NativeHashAlgorithm.SHA160) "SHA1" else hashAlgorithm.name
        // The signature was made by the caller; this signer only hands it on.
        val madeSignature = object : ContentSigner {
            override fun getAlgorithmIdentifier() = DefaultSignatureAlgorithmIdentifierFinder().find("${hash}with${signer.publicKey.algorithm}")
            override fun getOutputStream(): OutputStream = OutputStream.nullOutputStream()
            override fun getSignature() = signature
        }
        val signerInfo = JcaSignerInfoGeneratorBuilder(JcaDigestCalculatorProviderBuilder().build()).setDirectSignature(true).apply {
            if (timestamp != null) {
                val token = Attribute(PKCSObjectIdentifiers.id_aa_signatureTimeStampToken, DERSet(ASN1Primitive.fromByteArray(timestamp)))
                setUnsignedAttributeGenerator(SimpleAttributeTableGenerator(AttributeTable(token)))
            }
        }.build(madeSignature, signer)
        val generator = CMSSignedDataGenerator().apply {
            addSignerInfoGenerator(signerInfo)
            addCertificates(JcaCertStore(certificates.map { it.certificate }))
        }
        NativeDigitalSignatureResult(generator.generate(CMSProcessableByteArray(signedData), false).encoded, null)
    } catch (e: Exception) {
        NativeDigitalSignatureResult.failure("The PKCS#7 could not be made: ${e.message}")
    }
}
