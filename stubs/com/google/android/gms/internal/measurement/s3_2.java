// Stands in for the measurement SDK's flag holder (shrunk name s3_2): b supplies the u3_2 flags.
package com.google.android.gms.internal.measurement;

public final class s3_2 {
    public static final java.util.function.Supplier<u3_2> b = u3_2::new;
}
