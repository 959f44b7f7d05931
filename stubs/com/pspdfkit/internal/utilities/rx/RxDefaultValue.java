// Stand-in for the SDK's placeholder item pushed through Rx streams as a plain "changed" signal.
package com.pspdfkit.internal.utilities.rx;

public final class RxDefaultValue {
    private static final RxDefaultValue INSTANCE = new RxDefaultValue();

    private RxDefaultValue() {}

    public static RxDefaultValue defaultValue() { return INSTANCE; }
}
