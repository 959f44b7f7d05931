// Stands in for the measurement SDK's flag set (shrunk name C4); plain stand-in, each flag at its default.
package com.google.android.gms.internal.measurement;

public class C4 implements D4_2 {
    public static final FlagValue a = new FlagValue(false);
    public static final FlagValue b = new FlagValue(false);
}
