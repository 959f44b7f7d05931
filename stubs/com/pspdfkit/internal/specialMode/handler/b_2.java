// Stands in for an SDK special-mode handler under its shrunk name (com.pspdfkit.internal.specialMode.handler.b_2); only the member a
// dispatcher branch names. Its body is not in this build and no caller in it reaches that branch, so it refuses.
package com.pspdfkit.internal.specialMode.handler;

import com.pspdfkit.annotations.Annotation;

import java.util.ArrayList;

public class b_2 {
    public static void c(b_2 target, ArrayList<Annotation> annotations) {
        throw new UnsupportedOperationException("b_2.c is not in this build");
    }
}
