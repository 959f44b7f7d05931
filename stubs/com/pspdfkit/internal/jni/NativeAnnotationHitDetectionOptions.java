// Stand-in for the engine's hit-detection options: the minimum touch size in page units by which
// each annotation's box is widened (the type filter, always empty here, and the flag are not used).
package com.pspdfkit.internal.jni;

import java.util.ArrayList;

public final class NativeAnnotationHitDetectionOptions {
    final float minimumTouchSize;

    public NativeAnnotationHitDetectionOptions(ArrayList<NativeAnnotationType> types, float minimumTouchSize, boolean flag) {
        this.minimumTouchSize = minimumTouchSize;
    }
}
