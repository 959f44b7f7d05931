// Stands in for the measurement SDK's flag holder (shrunk name A4_2): b supplies the C4 flags.
package com.google.android.gms.internal.measurement;

public final class A4_2 {
    public static final java.util.function.Supplier<C4> b = C4::new;
}
