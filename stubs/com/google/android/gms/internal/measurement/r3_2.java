// Stands in for the measurement SDK's flag holder (shrunk name r3_2): b supplies the t3_2 flags.
package com.google.android.gms.internal.measurement;

public final class r3_2 {
    public static final java.util.function.Supplier<t3_2> b = t3_2::new;
}
