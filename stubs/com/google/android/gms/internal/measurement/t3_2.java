// Stands in for the measurement SDK's flag set (shrunk name t3_2); plain stand-in, each flag at its default.
package com.google.android.gms.internal.measurement;

public class t3_2 implements q3 {
    public static final FlagValue a = new FlagValue(false);
    public static final FlagValue b = new FlagValue(false);
}
