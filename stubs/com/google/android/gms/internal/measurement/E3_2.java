// Stands in for the measurement SDK's flag holder (shrunk name E3_2): b supplies the G3 flags.
package com.google.android.gms.internal.measurement;

public final class E3_2 {
    public static final java.util.function.Supplier<G3> b = G3::new;
}
