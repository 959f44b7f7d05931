// Stand-in for the SDK's holder of the current measurement scale configuration.
package com.pspdfkit.internal.annotations.measurements

import com.pspdfkit.annotations.measurements.MeasurementValueConfiguration

object MeasurementConfigurationHolder {
    private var current: MeasurementValueConfiguration? = null

    @JvmStatic
    fun getCurrentConfiguration(): MeasurementValueConfiguration? = current

    /** True when the stored configuration changed. */
    @JvmStatic
    fun setCurrentConfiguration(configuration: MeasurementValueConfiguration?): Boolean {
        if (current == configuration) return false
        current = configuration
        return true
    }
}
