// Stands in for the measurement SDK's flag holder (shrunk name m3_2): b supplies the o3_2 flags.
package com.google.android.gms.internal.measurement;

public final class m3_2 {
    public static final java.util.function.Supplier<o3_2> b = o3_2::new;
}
