// Stands in for the SDK's audio visualizer (com.pspdfkit.internal.ui.audio.AudioVisualizerView): keeps the latest samples and redraws.
package com.pspdfkit.internal.ui.audio;

import android.content.Context;
import android.view.View;

import java.nio.ByteBuffer;

public class AudioVisualizerView extends View {
    private ByteBuffer samples;

    public AudioVisualizerView(Context context) {
        super(context);
    }

    public void setSamples(ByteBuffer samples) {
        this.samples = samples;
        invalidate();
    }
}
