// Stand-in for the SDK's immersive mode callback.
package com.pspdfkit.ui;

public interface ImmersiveModeCallback {
    void isImmersiveModeEnabled(boolean enabled);
}
