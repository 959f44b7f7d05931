// Stands in for the measurement SDK's flag set (shrunk name z3_2); plain stand-in, each flag at its default.
package com.google.android.gms.internal.measurement;

public class z3_2 implements w3 {
    public static final FlagValue a = new FlagValue(false);
}
