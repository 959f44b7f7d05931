// Stands in for the measurement SDK's flag set (shrunk name h3_2); plain stand-in, each flag at its default.
package com.google.android.gms.internal.measurement;

/**
 * Every flag here is a constant reading 0L, text or false, and no override is ever applied.
 */
public class h3_2 implements e3_2 {
    public static final FlagValue a = new FlagValue(0L);
    public static final FlagValue T = new FlagValue(0L);
    public static final FlagValue O = new FlagValue(0L);
    public static final FlagValue R = new FlagValue(0L);
    public static final FlagValue S = new FlagValue(0L);
    public static final FlagValue p = new FlagValue(0L);
    public static final FlagValue b0 = new FlagValue(0L);
    public static final FlagValue z = new FlagValue(0L);
    public static final FlagValue D = new FlagValue(0L);
    public static final FlagValue Y = new FlagValue(0L);
    public static final FlagValue k = new FlagValue(0L);
    public static final FlagValue q = new FlagValue(0L);
    public static final FlagValue J = new FlagValue(0L);
    public static final FlagValue G = new FlagValue("");
    public static final FlagValue j = new FlagValue("");
    public static final FlagValue c = new FlagValue(false);
}
