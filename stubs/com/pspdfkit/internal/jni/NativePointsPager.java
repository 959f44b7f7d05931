// Stand-in for the engine's paged point source: the engine reads a stroke's points page by page.
package com.pspdfkit.internal.jni;

import android.graphics.PointF;

import java.util.ArrayList;

public abstract class NativePointsPager {
    public abstract int size();

    public abstract ArrayList<PointF> get(int offset, int length);
}
