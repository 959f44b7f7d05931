// Stands in for the SDK's public API class com.pspdfkit.signatures.DigitalSignatureValidator; only the members dispatcher branches name.
package com.pspdfkit.signatures;

public class DigitalSignatureValidator {
    /** A dispatcher branch's lambda body; not in this build and reached by no caller in it. */
    public static Object a(com.pspdfkit.signatures.DigitalSignatureInfo info) {
        throw new UnsupportedOperationException("DigitalSignatureValidator.a is not in this build");
    }
}
