// Stands in for the measurement SDK's flag set (shrunk name w4_2); plain stand-in, each flag at its default.
package com.google.android.gms.internal.measurement;

public class w4_2 implements x4_2 {
    public static final FlagValue a = new FlagValue(false);
    public static final FlagValue b = new FlagValue(false);
    public static final FlagValue e = new FlagValue(false);
    public static final FlagValue f = new FlagValue(false);
    public static final FlagValue g = new FlagValue(false);
}
