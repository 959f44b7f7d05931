// Stand-in for the SDK's point list read in pages.
package com.pspdfkit.internal.utilities.jni;

import java.util.ArrayList;
import java.util.List;

public final class PagedPointList<T> {
    private final List<T> points;

    public PagedPointList(List<T> points) { this.points = points; }

    public int size() { return points.size(); }

    public ArrayList<T> getPage(int offset, int length) {
        return new ArrayList<>(points.subList(offset, offset + length));
    }
}
