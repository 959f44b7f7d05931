// Stands in for the measurement SDK's flag holder (shrunk name J3): b supplies the L3_2 flags.
package com.google.android.gms.internal.measurement;

public final class J3 {
    public static final java.util.function.Supplier<L3_2> b = L3_2::new;
}
