// Stands in for the SDK's public API class com.pspdfkit.document.office.OfficeToPdfConverter; only the members dispatcher branches name.
package com.pspdfkit.document.office;

public class OfficeToPdfConverter {
    /** A dispatcher branch's lambda body; not in this build and reached by no caller in it. */
    public static Object b(OfficeToPdfConverter target) {
        throw new UnsupportedOperationException("OfficeToPdfConverter.b is not in this build");
    }
}
