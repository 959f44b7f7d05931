// Stands in for the measurement SDK's flag holder (shrunk name K3): b supplies the M3 flags.
package com.google.android.gms.internal.measurement;

public final class K3 {
    public static final java.util.function.Supplier<M3> b = M3::new;
}
