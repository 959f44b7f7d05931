// Stand-in for the engine's hit-detection options: the types to consider (empty: all) and the minimum
// touch size in page units by which each annotation's box is widened.
package com.pspdfkit.internal.jni;

import java.util.ArrayList;

public final class NativeAnnotationHitDetectionOptions {
    final ArrayList<NativeAnnotationType> types;
    final float minimumTouchSize;
    final boolean flag;

    public NativeAnnotationHitDetectionOptions(ArrayList<NativeAnnotationType> types, float minimumTouchSize, boolean flag) {
        this.types = types;
        this.minimumTouchSize = minimumTouchSize;
        this.flag = flag;
    }
}
