// Stands in for the SDK's public API class com.pspdfkit.signatures.DigitalSignatureValidator: checks the document's
// signatures with PDFBox and Bouncy Castle's CMS: each signer info must verify over the bytes its byte range covers,
// with the certificate that the signature carries, and the last one must cover the file to its end.
package com.pspdfkit.signatures;

import com.pspdfkit.internal.model.InternalDocument;

import java.io.IOException;
import java.nio.file.Files;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.interactive.digitalsignature.PDSignature;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoVerifierBuilder;

/**
 * Only the signature's bytes are checked, against the certificate the signature carries. Unlike
 * the SDK, this stub does not check that certificate's chain against the trusted key store. It
 * gives no status other than VALID or INVALID.
 */
public class DigitalSignatureValidator {
    /** The outcome of a check: every signature is intact, or the document has none or one fails. */
    public enum ValidationStatus { VALID, INVALID }

    /** Checks the signatures of the document that the signature details belong to. */
    public static ValidationStatus a(DigitalSignatureInfo info) throws IOException {
        InternalDocument document = (InternalDocument) info.getDocument();
        byte[] bytes = Files.readAllBytes(document.getNativeDocument().getFile().toPath());
        try (PDDocument pdf = Loader.loadPDF(bytes)) {
            if (pdf.getSignatureDictionaries().isEmpty()) return ValidationStatus.INVALID;
            for (PDSignature signature : pdf.getSignatureDictionaries()) {
                if (!verifies(signature.getContents(bytes), signature.getSignedContent(bytes))) return ValidationStatus.INVALID;
            }
            // An update appended after the last signature changed the document it signed.
            int[] range = pdf.getLastSignatureDictionary().getByteRange();
            if (range[2] + range[3] != bytes.length) return ValidationStatus.INVALID;
        }
        return ValidationStatus.VALID;
    }

    private static boolean verifies(byte[] pkcs7, byte[] signedContent) {
        try {
            CMSSignedData data = new CMSSignedData(new CMSProcessableByteArray(signedContent), pkcs7);
            for (SignerInformation signer : data.getSignerInfos().getSigners()) {
                @SuppressWarnings("unchecked")
                X509CertificateHolder certificate = (X509CertificateHolder) data.getCertificates().getMatches(signer.getSID()).iterator().next();
                if (!signer.verify(new JcaSimpleSignerInfoVerifierBuilder().build(certificate))) return false;
            }
            return !data.getSignerInfos().getSigners().isEmpty();
        } catch (Exception e) {
            // Contents that are no CMS, a missing certificate or a broken signature: not valid.
            return false;
        }
    }
}
