// Stands in for the measurement SDK's flag holder (shrunk name x3_2): b supplies the z3_2 flags.
package com.google.android.gms.internal.measurement;

public final class x3_2 {
    public static final java.util.function.Supplier<z3_2> b = z3_2::new;
}
