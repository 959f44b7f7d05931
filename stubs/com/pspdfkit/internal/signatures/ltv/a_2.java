// Stands in for the SDK's internal class under its shrunk name com.pspdfkit.internal.signatures.ltv.a_2; only the members dispatcher branches name.
package com.pspdfkit.internal.signatures.ltv;

public class a_2 {
    /** A dispatcher branch's lambda body; not in this build and reached by no caller in it. */
    public static void b(com.pspdfkit.forms.SignatureFormElement element, com.pspdfkit.internal.model.e_2 document, java.util.List list) {
        throw new UnsupportedOperationException("a_2.b is not in this build");
    }
}
