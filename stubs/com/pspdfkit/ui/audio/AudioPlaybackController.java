// Stand-in for the SDK's sound annotation playback controller.
package com.pspdfkit.ui.audio;

public interface AudioPlaybackController {}
