// Stands in for the engine's image scale mode of an annotation's image resource.
package com.pspdfkit.internal.jni;

public enum NativeImageScaleMode {
    /** The image is stretched over the annotation's box. */
    SCALE_TO_FILL
}
