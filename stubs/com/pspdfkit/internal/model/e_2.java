// Stand-in for the SDK's internal document under its shrunk name (com.pspdfkit.internal.model.e_2).
package com.pspdfkit.internal.model;

import com.pspdfkit.internal.jni.NativeDocument;

public class e_2 extends InternalDocument {
    public e_2(NativeDocument nativeDocument) {
        super(nativeDocument);
    }

    /** Saves the document (the engine writes the whole file, incrementally or not), as saveIfModified does. */
    public static Object f(boolean incremental, e_2 document) {
        return document.saveIfModified();
    }

    /** A dispatcher branch's lambda body; not in this build and reached by no caller in it. */
    public static void d(e_2 document) { throw new UnsupportedOperationException("e_2.d is not in this build"); }
}
