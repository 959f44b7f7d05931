// Stand-in for the SDK's annotation border effects.
package com.pspdfkit.annotations;

public enum BorderEffect {
    NO_EFFECT, CLOUDY
}
