// Stand-in for the engine's annotation type list, used here only as the element type of the
// hit-detection type filter.
package com.pspdfkit.internal.jni;

public enum NativeAnnotationType {
}
