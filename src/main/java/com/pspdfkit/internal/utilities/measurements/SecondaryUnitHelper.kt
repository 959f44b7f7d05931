/*
 * Refreshes the measurement contents text of measurable annotations on a background coroutine,
 * cancelling any earlier refresh first.
 */
package com.pspdfkit.internal.utilities.measurements

import com.pspdfkit.annotations.AnnotationProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal object SecondaryUnitHelper {

    /**
     * Shared across calls; it is the handle used to cancel the previous refresh.
     */
    private var updateJob: Job? = null

    fun updateMeasurementAnnotationsSecondaryUnits(annotationProvider: AnnotationProvider) {
        // Clear on going job.
        if (updateJob?.isActive == true) {
            updateJob?.cancel()
        }

        updateJob = CoroutineScope(Dispatchers.Default).launch {
            val allAnnotations = annotationProvider.getAllAnnotationsOfType(
                MeasurementFormat.measurableAnnotationTypes,
            )
            val annotations = allAnnotations.filter { annotation ->
                if (isActive) {
                    annotation.internal.updateMeasurementContentsString()
                } else {
                    // Leaves the whole coroutine, not just this filter step.
                    return@launch
                }
            }
        }
    }
}
