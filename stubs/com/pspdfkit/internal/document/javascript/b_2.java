// Stand-in for an SDK JavaScript internal under its shrunk name (javascript.b_2): only the statics b,
// c and d of merged lambdas are named; no caller in this build reaches them, so they refuse.
package com.pspdfkit.internal.document.javascript;

public class b_2 {
    public static Object b(b_2 target, com.pspdfkit.annotations.LinkAnnotation annotation) {
        throw new UnsupportedOperationException("javascript.b_2.b is not in this build");
    }

    public static Object d(b_2 target, String script) {
        throw new UnsupportedOperationException("javascript.b_2.d is not in this build");
    }

    public static Object c(b_2 target, com.pspdfkit.forms.FormElement formElement, com.pspdfkit.annotations.actions.AnnotationTriggerEvent event) {
        throw new UnsupportedOperationException("javascript.b_2.c is not in this build");
    }
}
