// Stand-in for the SDK's native licence: no key is installed, so it refuses every feature.
package com.pspdfkit.internal.jni;

import java.util.EnumSet;

public final class NativeLicense {
    private static final NativeLicense LICENSE = new NativeLicense();

    private NativeLicense() {}

    public static NativeLicense license() { return LICENSE; }

    /** The licence as JSON: there is no key, so it holds nothing. */
    public static String rawJsonString() { return "{}"; }

    public boolean supportsFeatures(EnumSet<NativeLicenseFeatures> features) { return false; }

    public NativeSignatureFeatureAvailability signatureFeatureAvailability() {
        return NativeSignatureFeatureAvailability.NONE;
    }
}
