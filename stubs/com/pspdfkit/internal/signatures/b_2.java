// Stands in for the SDK's signature form handler under its shrunk name (com.pspdfkit.internal.signatures.b_2); only the members dispatcher
// branches name. Their bodies are not in this build and no caller in it reaches those branches, so they refuse.
package com.pspdfkit.internal.signatures;

import com.pspdfkit.forms.SignatureFormElement;

public class b_2 {
    public static void a(b_2 target, SignatureFormElement element) {
        throw new UnsupportedOperationException("b_2.a is not in this build");
    }

    /** A dispatcher branch's lambda body; not in this build and reached by no caller in it. */
    public static void b(b_2 target, com.pspdfkit.forms.FormElement element) {
        throw new UnsupportedOperationException("b_2.b is not in this build");
    }
}
