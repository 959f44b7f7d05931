// Stands in for the measurement SDK's flag holder (shrunk name Q3): b supplies the S3_2 flags.
package com.google.android.gms.internal.measurement;

public final class Q3 {
    public static final java.util.function.Supplier<S3_2> b = S3_2::new;
}
