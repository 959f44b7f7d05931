/*
 * Signs a PDF signature form field in one coroutine, which reports the outcome through the
 * onSuccess or onFailure callbacks. The flow checks the license, then resolves the certificates
 * and converts the metadata for the native layer. For CAdES signatures with LTV enabled, it also
 * fetches revocation responses. The native creator then prepares the field and returns the bytes
 * to sign. Those bytes are signed by the custom callback or by a private key, can get an RFC 3161
 * timestamp, are wrapped into PKCS#7 and are written back through the same native creator, field
 * name and data provider.
 */
package com.pspdfkit.internal.signatures

import android.content.Context
import android.util.Base64
import com.pspdfkit.exceptions.InvalidPSPDFKitLicenseException
import com.pspdfkit.internal.FeatureFlags
import com.pspdfkit.internal.document.DataProviderShim
import com.pspdfkit.internal.jni.NativeDigitalSignatureCreator
import com.pspdfkit.internal.jni.NativeLicenseFeatures
import com.pspdfkit.internal.jni.NativePKCS7Creator
import com.pspdfkit.internal.jni.NativeX509Certificate
import com.pspdfkit.internal.signatures.ltv.getRevocationResponses
import com.pspdfkit.internal.signatures.timestamps.createRequest
import com.pspdfkit.internal.signatures.timestamps.parseTimestampResponse
import com.pspdfkit.internal.signatures.timestamps.prepareTempFile
import com.pspdfkit.internal.signatures.timestamps.sendTimestampRequest
import com.pspdfkit.internal.signatures.timestamps.writeBodyToFile
import com.pspdfkit.internal.utilities.CollectionUtils
import com.pspdfkit.internal.utilities.asInternalDocument
import com.pspdfkit.signatures.DigitalSignatureMetadata
import com.pspdfkit.signatures.DigitalSignatureType
import com.pspdfkit.signatures.SignerOptions
import com.pspdfkit.signatures.TrustedKeyStore
import com.pspdfkit.signatures.getX509Certificates
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.PrivateKey
import java.security.Signature
import java.security.SignatureException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

internal object SigningManagerInternal {
    /**
     * Returns at once, because the work runs in a coroutine on the main dispatcher. The
     * customSigning callback receives the data to sign and the hash algorithm name, and a null
     * result from it falls back to private key signing.
     */
    fun signDocument(
        context: Context,
        signerOptions: SignerOptions,
        customSigning: (suspend (ByteArray, String) -> ByteArray?)?,
        onFailure: (Throwable) -> Unit,
        onSuccess: () -> Unit
    ) {
        // Launching on Main lets the callbacks run on the main thread, while blocking work is
        // moved to IO with async and awaited so that the main thread is only suspended.
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch {
            // Each failure below is raised as an exception and reaches onFailure through the catch
            // at the end.
            try {
                // Digital signature license check
                checkDigitalSignatureLicense()
                // Certificates check
                val certificates = if (signerOptions.certificates.isNotEmpty()) {
                    // Explicit certificates take precedence over those derived from the private
                    // key entry.
                    signerOptions.certificates
                } else {
                    val privateKeyEntry = signerOptions.privateKeyEntry
                    // If no certificates and no key entry are given, this throws and signing stops
                    // before any native work.
                    privateKeyEntry?.let { getX509Certificates(it) }
                        ?: throw RuntimeException("please provide either X509Certificate list or private key to proceed")
                }
                // Create native certificates
                val nativeCertificates = toNativeCertificates(CollectionUtils.toArrayList(certificates), true)
                // Collect the CA certificates among the native certificates
                val caCertList = ArrayList<NativeX509Certificate>()
                // Filtration of Nativcertificate based on isCACertificate property
                for (cert in nativeCertificates) {
                    // The CA certificates are used only to build the trusted key store for LTV.
                    if (cert.isCACertificate) {
                        caCertList.add(cert)
                    }
                }

                // Retrieve or create DigitalSignatureMetadata
                val metadata = signerOptions.metadata ?: DigitalSignatureMetadata()
                // Convert DigitalSignatureMetadata to a native equivalent
                val nativeMetadata = toNativeSignatureMetadata(context, metadata)

                // Define and configure the digital signature type
                val digitalSignatureType = signerOptions.type
                // The type is stored on the native metadata and read back from there when the
                // PKCS#7 signature is created.
                val nativeSignatureType = toNativeSignatureType(digitalSignatureType)
                nativeMetadata.type = nativeSignatureType

                // Handle LTV: fetch revocation responses for the certificate chain
                var extractedLtvCertificates: String? = null
                // Revocation data is fetched only when LTV is enabled, at least one CA certificate
                // exists and the type is CAdES, and in every other case none is attached.
                if (signerOptions.enableLtv && caCertList.isNotEmpty()) {
                    if (digitalSignatureType == DigitalSignatureType.CADES) {
                        nativeMetadata.trustedKeyStore = TrustedKeyStore.toNativeKeystore()
                        nativeMetadata.trustedKeyStore.addCertificates(CollectionUtils.toArrayList(caCertList))
                        // Revocation lookup runs on IO against the document's native form and the
                        // CA-only key store.
                        extractedLtvCertificates = CoroutineScope(Dispatchers.IO).async {
                            val document = signerOptions.signatureFormField.signatureInfo.document
                            val nativeDocument = document.asInternalDocument().getNativeDocument()
                            getRevocationResponses(nativeDocument, nativeCertificates, nativeMetadata.trustedKeyStore)
                        }.await() as String?
                        nativeMetadata.setHttpRevocationResponses(extractedLtvCertificates)
                    }
                }

                // Initialize digital signature creator
                val creatorResult = NativeDigitalSignatureCreator.create(CollectionUtils.toArrayList(nativeCertificates), nativeMetadata)
                // The error message may be null, so the exception can carry no message.
                if (creatorResult.hasError) throw RuntimeException(creatorResult.error?.errorMessage)
                val digitalSignatureCreator = creatorResult.value ?: return@launch

                // This one data provider must be passed to the prepare, data-to-sign and finish
                // steps so that they act on the same output.
                val dataProvider = DataProviderShim(signerOptions.outputDataProvider)

                // Prepare the signature
                val formField = signerOptions.signatureFormField.`internal`.nativeFormField
                // Preparation must come before getDataToSign, because the data to sign is read by
                // the field name from the prepared output.
                val prepareResult = digitalSignatureCreator.prepareSignature(formField, dataProvider)
                if (prepareResult.hasError) throw RuntimeException(prepareResult.error?.errorMessage)

                // Retrieve data to sign
                val dataResult = digitalSignatureCreator.getDataToSign(formField.name, dataProvider)
                if (dataResult.hasError) throw RuntimeException(dataResult.error?.errorMessage)
                val dataToSign = dataResult.value ?: throw RuntimeException("Data to sign is null")

                val hashAlgorithm = dataToSign.signerOptions.hashAlgorithm.name

                val customSignatureDeferred = customSigning?.let {
                    CoroutineScope(Dispatchers.IO).async {
                        it.invoke(dataToSign.data, hashAlgorithm)

                    }
                }

                // If the callback is absent or returns null, the key-based branch signs instead.
                val customSignature = customSignatureDeferred?.await()
                val signedData = if (customSignature != null) {
                    customSignature
                } else {
                    // A direct private key wins over the key inside the private key entry.
                    val privateKey = signerOptions.privateKey
                        ?: signerOptions.privateKeyEntry?.privateKey
                        ?: throw RuntimeException("Private key in needed for signing")

                    try {
                        // Checked security exceptions are wrapped so that the outer catch reports
                        // them.
                        val signature = Signature.getInstance("${hashAlgorithm}with${privateKey.algorithm}")
                        signature.initSign(privateKey)
                        signature.update(dataToSign.data)
                        signature.sign()
                    } catch (e: NoSuchAlgorithmException) {
                        throw RuntimeException("No appropriate signature algorithm available.", e)
                    } catch (e: SignatureException) {
                        throw RuntimeException("Error while signing data.", e)
                    } catch (e: InvalidKeyException) {
                        throw RuntimeException("Error accessing private key.", e)
                    }
                }

                // Handle timestamp
                val timestampDeferred: Deferred<ByteArray?> = CoroutineScope(Dispatchers.IO).async {
                    val url = signerOptions.metadata?.timestampData
                    var responseBytes: ByteArray? = null
                    // Only request a timestamp when timestamp data is configured
                    if (url != null) {
                        val timestampRequest = url.createRequest(signedData)
                        val cacheDir = context.cacheDir
                        // The request file has a fixed name in the cache directory, so every call
                        // writes to the same path.
                        val requestFile =
                            "timestamp_request.tsq".prepareTempFile(cacheDir)
                        timestampRequest.writeBodyToFile(requestFile)
                        val response = timestampRequest.sendTimestampRequest(requestFile)
                        // The raw response body is Base64-encoded because the parser takes the
                        // reply as a string together with the HTTP status code.
                        val base64Reply = Base64.encode(response.body?.bytes(), Base64.DEFAULT)
                        val result =
                            timestampRequest.parseTimestampResponse(response.code, String(base64Reply))
                        if (result.hasError) {
                            throw RuntimeException(result.error?.errorMessage)
                        }
                        responseBytes = result.value

                    }
                    responseBytes
                }

                val timestamp = timestampDeferred.await()

                // Create PKCS#7 signature
                val pckcs7Result = NativePKCS7Creator.createSignature(
                    nativeMetadata.type, signedData, dataToSign.data,
                    CollectionUtils.toArrayList(nativeCertificates), timestamp,
                    dataToSign.signerOptions.hashAlgorithm
                )
                // PKCS#7 creation combines the signed bytes, the original data, the certificates,
                // the optional timestamp and the same hash algorithm.
                if (pckcs7Result.hasError) throw RuntimeException(pckcs7Result.error?.errorMessage)

                // Finalize signature
                val pkcs7Bytes = pckcs7Result.value ?: return@launch
                // Finishing writes the PKCS#7 bytes for the field through the same data provider
                // that was prepared earlier.
                val finishResult =
                    digitalSignatureCreator.finishSignature(formField.name, pkcs7Bytes, dataProvider)
                if (finishResult.hasError) throw RuntimeException(finishResult.error?.errorMessage)

                // Success is reported only after the finish step returns without error.
                onSuccess.invoke()
            } catch (e: Exception) {
                // Only Exception subclasses are caught and passed to onFailure, so other
                // Throwables leave the coroutine unhandled.
                onFailure.invoke(e)
            }
        }
    }

    /**
     * Throws before any certificate or native work when the license lacks the digital signatures
     * feature, and inside signDocument this becomes an onFailure call.
     */
    private fun checkDigitalSignatureLicense() {
        if (!FeatureFlags.getInstance().isEnabled(NativeLicenseFeatures.DIGITAL_SIGNATURES)) {
            throw InvalidPSPDFKitLicenseException("Signing form fields requires digital signature feature in your license!")
        }
    }
}
