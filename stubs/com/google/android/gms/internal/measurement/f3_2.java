// Stands in for the measurement SDK's flag holder (shrunk name f3_2): b supplies the h3_2 flags.
package com.google.android.gms.internal.measurement;

public final class f3_2 {
    public static final java.util.function.Supplier<h3_2> b = h3_2::new;
}
