/*
 * Pairs a measurement's display label with its numeric value.
 */
package com.pspdfkit.internal.utilities.measurements

internal data class MeasurementLabelValue(val label: String, val value: Float)
