// Stands in for the measurement SDK's flag holder (shrunk name h4_2): b supplies the j4_2 flags.
package com.google.android.gms.internal.measurement;

public final class h4_2 {
    public static final java.util.function.Supplier<j4_2> b = j4_2::new;
}
