// Stands in for the measurement SDK's flag holder (shrunk name D3): b supplies the F3_2 flags.
package com.google.android.gms.internal.measurement;

public final class D3 {
    public static final java.util.function.Supplier<F3_2> b = F3_2::new;
}
