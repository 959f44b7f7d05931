// Stand-in for the SDK's audio mode manager (sound annotations are not recorded or played here).
package com.pspdfkit.ui.audio;

public interface AudioModeManager {}
