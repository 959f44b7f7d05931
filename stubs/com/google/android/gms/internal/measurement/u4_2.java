// Stands in for the measurement SDK's flag holder (shrunk name u4_2): b supplies the w4_2 flags.
package com.google.android.gms.internal.measurement;

public final class u4_2 {
    public static final java.util.function.Supplier<w4_2> b = w4_2::new;
}
