// Stands in for the SDK's measurement scale picker listener.
package com.pspdfkit.ui.inspector.views;

import com.pspdfkit.annotations.measurements.MeasurementValueConfiguration;

public interface MeasurementValueConfigurationPickerListener {
    void onConfigurationPicked(MeasurementValueConfiguration configuration);
}
