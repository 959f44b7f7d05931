// Stands in for the measurement SDK's flag holder (shrunk name F4_2): b supplies the H4_2 flags.
package com.google.android.gms.internal.measurement;

public final class F4_2 {
    public static final java.util.function.Supplier<H4_2> b = H4_2::new;
}
