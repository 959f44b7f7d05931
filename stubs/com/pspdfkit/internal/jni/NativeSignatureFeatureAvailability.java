// Stand-in for the SDK's native signature feature levels.
package com.pspdfkit.internal.jni;

public enum NativeSignatureFeatureAvailability {
    NONE,
    LEGACYSIGNATURES,
    ELECTRONICSIGNATURES
}
