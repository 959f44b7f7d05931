// Stand-in for the SDK's sound annotation recording controller.
package com.pspdfkit.ui.audio;

public interface AudioRecordingController {}
