// Stands in for the measurement SDK's flag holder (clean name MeasurementFlagsHolder): supplier gives the MeasurementFlagsImpl flags.
package com.google.android.gms.internal.measurement;

public final class MeasurementFlagsHolder {
    public static final java.util.function.Supplier<MeasurementFlagsImpl> supplier = MeasurementFlagsImpl::new;
}
