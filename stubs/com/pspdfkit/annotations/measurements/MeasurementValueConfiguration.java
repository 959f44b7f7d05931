// Stands in for the SDK's measurement scale configuration: its name, scale and precision.
package com.pspdfkit.annotations.measurements;

public final class MeasurementValueConfiguration {
    public final String name;
    private final Scale scale;
    private final MeasurementPrecision precision;

    public MeasurementValueConfiguration(String name) {
        this(name, defaultConfiguration().scale, defaultConfiguration().precision);
    }

    public MeasurementValueConfiguration(String name, Scale scale, MeasurementPrecision precision) {
        this.name = name;
        this.scale = scale;
        this.precision = precision;
    }

    /** One inch on the page is one inch, two decimals. */
    public static MeasurementValueConfiguration defaultConfiguration() {
        return new MeasurementValueConfiguration(null,
                new Scale(1f, Scale.UnitFrom.IN, 1f, Scale.UnitTo.IN), MeasurementPrecision.TWO_DP);
    }

    public Scale getScale() { return scale; }

    public MeasurementPrecision getPrecision() { return precision; }
}
