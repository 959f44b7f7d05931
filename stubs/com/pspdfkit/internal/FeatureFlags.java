// Stand-in for the SDK's internal feature switches; none is switched on.
package com.pspdfkit.internal;

public final class FeatureFlags {
    private static final SignatureSettings SIGNATURE_SETTINGS = new SignatureSettings();

    private FeatureFlags() {}

    public static SignatureSettings getSignatureSettings() { return SIGNATURE_SETTINGS; }

    public static final class SignatureSettings {
        /** Electronic signatures are not downgraded to legacy ones. */
        public boolean forceLegacySignatures() { return false; }
    }
}
