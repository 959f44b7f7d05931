// Stands in for the measurement SDK's flag holder (shrunk name y3_2): b supplies the A3 flags.
package com.google.android.gms.internal.measurement;

public final class y3_2 {
    public static final java.util.function.Supplier<A3> b = A3::new;
}
