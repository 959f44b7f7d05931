// Stands in for the measurement SDK's flag holder (shrunk name g3_2): b supplies the i3_2 flags.
package com.google.android.gms.internal.measurement;

public final class g3_2 {
    public static final java.util.function.Supplier<i3_2> b = i3_2::new;
}
