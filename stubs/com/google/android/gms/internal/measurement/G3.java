// Stands in for the measurement SDK's flag set (shrunk name G3); plain stand-in, each flag at its default.
package com.google.android.gms.internal.measurement;

public class G3 {
    public static final FlagValue a = new FlagValue(false);
}
