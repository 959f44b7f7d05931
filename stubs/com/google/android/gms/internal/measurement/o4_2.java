// Stands in for the measurement SDK's flag holder (shrunk name o4_2): b supplies the q4_2 flags.
package com.google.android.gms.internal.measurement;

public final class o4_2 {
    public static final java.util.function.Supplier<q4_2> b = q4_2::new;
}
