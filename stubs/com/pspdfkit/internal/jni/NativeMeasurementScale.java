// Stand-in for the engine's measurement scale record.
package com.pspdfkit.internal.jni;

public final class NativeMeasurementScale {
    public final double valueFrom;
    public final String unitFrom;
    public final double valueTo;

    public NativeMeasurementScale(double valueFrom, String unitFrom, double valueTo) {
        this.valueFrom = valueFrom;
        this.unitFrom = unitFrom;
        this.valueTo = valueTo;
    }
}
