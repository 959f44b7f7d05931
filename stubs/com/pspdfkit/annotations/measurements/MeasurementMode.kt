// Stand-in for the SDK's measurement mode.
package com.pspdfkit.annotations.measurements

enum class MeasurementMode { DISTANCE, PERIMETER, AREA }
