// Stands in for the SDK's measurement scale configuration: its name.
package com.pspdfkit.annotations.measurements;

public final class MeasurementValueConfiguration {
    public final String name;

    public MeasurementValueConfiguration(String name) {
        this.name = name;
    }
}
