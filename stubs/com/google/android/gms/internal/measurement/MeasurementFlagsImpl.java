// Stands in for the measurement SDK's flag set (clean name MeasurementFlagsImpl); plain stand-in, each flag at its default.
package com.google.android.gms.internal.measurement;

public class MeasurementFlagsImpl {
    public static final FlagValue primaryFlag = new FlagValue(false);
    public static final FlagValue secondaryFlag = new FlagValue(false);
}
