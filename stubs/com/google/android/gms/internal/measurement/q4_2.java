// Stands in for the measurement SDK's flag set (shrunk name q4_2); plain stand-in, each flag at its default.
package com.google.android.gms.internal.measurement;

public class q4_2 {
    public static final FlagValue a = new FlagValue(false);
    public static final FlagValue d = new FlagValue(0L);
}
