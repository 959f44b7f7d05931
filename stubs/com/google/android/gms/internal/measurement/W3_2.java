// Stands in for the measurement SDK's flag holder (shrunk name W3_2): b supplies the Y3_2 flags.
package com.google.android.gms.internal.measurement;

public final class W3_2 {
    public static final java.util.function.Supplier<Y3_2> b = Y3_2::new;
}
