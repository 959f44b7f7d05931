// Stands in for the SDK's measurement precision picker of the inspector: one choice per precision.
package com.pspdfkit.ui.inspector.views;

import android.content.Context;
import com.pspdfkit.annotations.measurements.MeasurementPrecision;
import java.util.Arrays;

public class PrecisionPickerInspectorView extends PickerRow<MeasurementPrecision> {
    public interface PrecisionPickerListener {
        void onPrecisionPicked(MeasurementPrecision precision);
    }

    private final PrecisionPickerListener listener;

    public PrecisionPickerInspectorView(Context context, String label, PrecisionPickerListener listener) {
        super(context, label, Arrays.asList(MeasurementPrecision.values()));
        this.listener = listener;
    }

    @Override
    protected void pick(MeasurementPrecision precision) { listener.onPrecisionPicked(precision); }
}
