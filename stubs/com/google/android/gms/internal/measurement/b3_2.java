// Stands in for the measurement SDK's flag holder (shrunk name b3_2): b supplies the c3_2 flags.
package com.google.android.gms.internal.measurement;

public final class b3_2 {
    public static final java.util.function.Supplier<c3_2> b = c3_2::new;
}
