// Stands in for the measurement SDK's flag holder (shrunk name G4_2): b supplies the I4_2 flags.
package com.google.android.gms.internal.measurement;

public final class G4_2 {
    public static final java.util.function.Supplier<I4_2> b = I4_2::new;
}
