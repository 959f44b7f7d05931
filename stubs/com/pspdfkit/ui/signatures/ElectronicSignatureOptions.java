// Stand-in for the SDK's electronic signature options: the ink colours offered.
package com.pspdfkit.ui.signatures;

public final class ElectronicSignatureOptions {
    private final SignatureColorOptions signatureColorOptions;

    public ElectronicSignatureOptions(SignatureColorOptions signatureColorOptions) {
        this.signatureColorOptions = signatureColorOptions;
    }

    public SignatureColorOptions getSignatureColorOptions() { return signatureColorOptions; }
}
