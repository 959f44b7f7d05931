// Stand-in for the SDK's measurement precision: how many decimals a measurement label shows.
package com.pspdfkit.annotations.measurements

enum class MeasurementPrecision(val decimals: Int) { WHOLE(0), ONE_DP(1), TWO_DP(2), THREE_DP(3), FOUR_DP(4) }
