// Stand-in for the SDK's native licence feature set.
package com.pspdfkit.internal.jni;

public enum NativeLicenseFeatures {
    ACRO_FORMS,
    ANNOTATION_EDITING,
    ANNOTATION_REPLIES,
    CONTENT_EDITING,
    DIGITAL_SIGNATURES,
    ELECTRONIC_SIGNATURES,
    MEASUREMENT_TOOLS,
    PDF_CREATION,
    REDACTION
}
