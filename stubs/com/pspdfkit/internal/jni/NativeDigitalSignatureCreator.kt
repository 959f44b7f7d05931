// Stands in for the engine's signature writer, on PDFBox: the field's document gets a signature
// dictionary with room for the PKCS#7 bytes, saved incrementally; the bytes its byte range covers
// are handed out to be signed, and the finished PKCS#7 goes into that room before the file is
// written to the output.
package com.pspdfkit.internal.jni

import com.pspdfkit.document.providers.WritableDataProvider
import com.pspdfkit.internal.document.DataProviderShim
import java.io.ByteArrayOutputStream
import java.util.Calendar
import org.apache.pdfbox.Loader
import org.apache.pdfbox.cos.COSName
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAppearanceDictionary
import org.apache.pdfbox.pdmodel.interactive.digitalsignature.PDSignature
import org.apache.pdfbox.pdmodel.interactive.digitalsignature.SignatureOptions
import org.apache.pdfbox.pdmodel.interactive.form.PDAcroForm
import org.apache.pdfbox.pdmodel.interactive.form.PDSignatureField

class NativeDigitalSignatureCreator private constructor(
    private val certificates: ArrayList<NativeX509Certificate>,
    private val metadata: NativeDigitalSignatureMetadata,
) {
    class SignerOptions(val hashAlgorithm: NativeHashAlgorithm)

    class DataToSign(val data: ByteArray, val signerOptions: SignerOptions)

    /** The prepared file of each field, until its signature is finished. */
    private val prepared = HashMap<String, ByteArray>()

    fun prepareSignature(field: NativeFormField, output: DataProviderShim): NativeDigitalSignatureResult<Unit> {
        val file = field.document?.file ?: return NativeDigitalSignatureResult.failure("The form field is in no document")
        Loader.loadPDF(file).use { document ->
            val signature = PDSignature().apply {
                setFilter(PDSignature.FILTER_ADOBE_PPKLITE)
                setSubFilter(if (metadata.type == NativeDigitalSignatureType.CADES) PDSignature.SUBFILTER_ETSI_CADES_DETACHED else PDSignature.SUBFILTER_ADBE_PKCS7_DETACHED)
                name = certificates.firstOrNull()?.subjectCN
                reason = metadata.signingReason
                location = metadata.signingLocation
                signDate = Calendar.getInstance()
            }
            // An existing signature field of that name takes the signature; else PDFBox adds one, named as asked.
            val acroForm = document.documentCatalog.acroForm ?: PDAcroForm(document).also { document.documentCatalog.acroForm = it }
            val existing = acroForm.getField(field.name) as? PDSignatureField
            existing?.cosObject?.setItem(COSName.V, signature)
            val widget = existing?.widgets?.firstOrNull()
            val box = widget?.rectangle
            val existingLook = widget?.appearance?.normalAppearance?.appearanceStream
            val options = SignatureOptions().apply { preferredSignatureSize = metadata.signatureSize.takeIf { it > 0 } ?: SIGNATURE_SIZE }
            document.addSignature(signature, options)
            // PDFBox sets the field's widget to the empty box and look of a signature not shown; an existing field keeps its
            // box and is drawn as the metadata's appearance says, before the bytes to sign are taken.
            box?.let { widget?.rectangle = it }
            val look = metadata.signatureAppearance
            if (widget != null && box != null && look != null) {
                widget.appearance = PDAppearanceDictionary().apply { setNormalAppearance(look.appearanceStream(document, box, existingLook, signature.name, signature.signDate, signature.reason)) }
            }
            acroForm.fieldTree.filterIsInstance<PDSignatureField>().first { it.cosObject.getDictionaryObject(COSName.V) == signature.cosObject }.partialName = field.name
            val bytes = ByteArrayOutputStream()
            document.saveIncrementalForExternalSigning(bytes).setSignature(ByteArray(0))
            options.close()
            prepared[field.name] = bytes.toByteArray()
        }
        return NativeDigitalSignatureResult(Unit, null)
    }

    fun getDataToSign(fieldName: String, output: DataProviderShim): NativeDigitalSignatureResult<DataToSign> {
        val bytes = prepared[fieldName] ?: return NativeDigitalSignatureResult.failure("The field $fieldName has no prepared signature")
        val data = Loader.loadPDF(bytes).use { signatureOf(it, fieldName).getSignedContent(bytes) }
        return NativeDigitalSignatureResult(DataToSign(data, SignerOptions(metadata.signingHash)), null)
    }

    fun finishSignature(fieldName: String, pkcs7: ByteArray, output: DataProviderShim): NativeDigitalSignatureResult<Unit> {
        val bytes = prepared.remove(fieldName) ?: return NativeDigitalSignatureResult.failure("The field $fieldName has no prepared signature")
        val range = Loader.loadPDF(bytes).use { signatureOf(it, fieldName).byteRange }
        // The room between the two signed ranges is "<" hex digits ">".
        val hex = pkcs7.joinToString("") { "%02X".format(it) }.toByteArray()
        val start = range[0] + range[1] + 1
        if (hex.size > range[2] - 1 - start) return NativeDigitalSignatureResult.failure("The signature is larger than the room kept for it")
        hex.copyInto(bytes, start)
        if (!(output.source as WritableDataProvider).write(bytes)) return NativeDigitalSignatureResult.failure("The signed document could not be written")
        return NativeDigitalSignatureResult(Unit, null)
    }

    private fun signatureOf(document: org.apache.pdfbox.pdmodel.PDDocument, fieldName: String): PDSignature =
        document.signatureFields.first { it.partialName == fieldName }.signature

    companion object {
        /** Bytes kept for the PKCS#7 when the metadata gives no estimate (room for a chain and a timestamp). */
        private const val SIGNATURE_SIZE = 0x4000

        @JvmStatic
        fun create(certificates: ArrayList<NativeX509Certificate>, metadata: NativeDigitalSignatureMetadata):
            NativeDigitalSignatureResult<NativeDigitalSignatureCreator> =
            if (certificates.isEmpty()) NativeDigitalSignatureResult.failure("No certificate to sign with")
            else NativeDigitalSignatureResult(NativeDigitalSignatureCreator(certificates, metadata), null)
    }
}
