// Stands in for the SDK's measurement inspector (R8 name a_2): the scale picked.
package com.pspdfkit.internal.views.inspector;

import com.pspdfkit.annotations.measurements.MeasurementValueConfiguration;

public class a_2 {
    public MeasurementValueConfiguration configuration;

    public static void r(a_2 inspector, MeasurementValueConfiguration configuration) {
        inspector.configuration = configuration;
    }
}
