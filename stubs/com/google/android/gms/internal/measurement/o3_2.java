// Stands in for the measurement SDK's flag set (shrunk name o3_2); plain stand-in, each flag at its default.
package com.google.android.gms.internal.measurement;

public class o3_2 {
    public static final FlagValue b = new FlagValue(false);
}
