// Stands in for the SDK's annotation provider (R8 name d_2): annotations kept per page.
package com.pspdfkit.internal.annotations;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class d_2 {
    public final Map<Integer, List<Object>> annotationsByPage = new HashMap<>();

    /** The annotations of the page. */
    public static Object p(d_2 provider, Integer pageIndex) {
        List<Object> annotations = provider.annotationsByPage.get(pageIndex);
        return annotations == null ? new ArrayList<>() : annotations;
    }

    /** A dispatcher branch's lambda body; not in this build and reached by no caller in it. */
    public static void c(d_2 target, com.pspdfkit.annotations.Annotation annotation, com.pspdfkit.annotations.AnnotationZIndexMove move) {
        throw new UnsupportedOperationException("d_2.c is not in this build");
    }

    /** A dispatcher branch's lambda body; not in this build and reached by no caller in it. */
    public static void n(d_2 target, com.pspdfkit.annotations.Annotation annotation, com.pspdfkit.annotations.note.AnnotationStateChange change) {
        throw new UnsupportedOperationException("d_2.n is not in this build");
    }
}
