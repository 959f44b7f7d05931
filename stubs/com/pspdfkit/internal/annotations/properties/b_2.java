// Stands in for the SDK's internal class under its shrunk name com.pspdfkit.internal.annotations.properties.b_2; only the member a dispatcher branch names.
package com.pspdfkit.internal.annotations.properties;

public class b_2 {
    /** A dispatcher branch's lambda body; not in this build and reached by no caller in it. */
    public static void b(b_2 target, com.pspdfkit.annotations.Annotation annotation, int key, Object oldValue, Object newValue) {
        throw new UnsupportedOperationException("b_2.b is not in this build");
    }
}
