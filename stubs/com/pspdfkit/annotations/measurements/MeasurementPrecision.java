// Stands in for the SDK's measurement precisions (decimal places shown).
package com.pspdfkit.annotations.measurements;

public enum MeasurementPrecision { WHOLE, ONE_DP, TWO_DP, THREE_DP, FOUR_DP }
