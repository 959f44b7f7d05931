// Stands in for the SDK's public API class com.pspdfkit.annotations.actions.AbstractFormAction; only the members dispatcher branches name.
package com.pspdfkit.annotations.actions;

public class AbstractFormAction {
    /** A dispatcher branch's lambda body; not in this build and reached by no caller in it. */
    public static void b(AbstractFormAction target, java.util.List list) {
        throw new UnsupportedOperationException("AbstractFormAction.b is not in this build");
    }
}
