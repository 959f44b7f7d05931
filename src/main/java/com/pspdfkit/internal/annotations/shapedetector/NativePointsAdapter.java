/*
 * Lets native code read a Java list of PointF in pages through the NativePointsPager contract. It
 * answers size and range requests from a PagedPointList wrapped around the given list.
 */
package com.pspdfkit.internal.annotations.shapedetector;

import android.graphics.PointF;

import androidx.annotation.NonNull;

import com.pspdfkit.internal.jni.NativePointsPager;
import com.pspdfkit.internal.utilities.jni.PagedPointList;

import java.util.ArrayList;
import java.util.List;

public class NativePointsAdapter extends NativePointsPager {
    @NonNull
    private final PagedPointList<PointF> points;

    public NativePointsAdapter(@NonNull List<PointF> points) {
        this.points = new PagedPointList<>(points);
    }

    @Override
    public int size() {
        return points.size();
    }

    @NonNull
    @Override
    public ArrayList<PointF> get(int offset, int length) {
        // offset and length are passed straight to PagedPointList.getPage, which handles the
        // range.
        return points.getPage(offset, length);
    }
}
