/*
 * Presents an array of ByteString segments, paired with an int directory array, as a random-access
 * list. Size and element lookups read the segments array, while contains, indexOf and lastIndexOf
 * reject non-ByteString arguments before deferring to the superclass.
 */
package io.bytes;

import java.util.RandomAccess;

import ba.e_2;

public final class SegmentList extends e_2 implements RandomAccess {

    public final ByteString[] segments;
    public final int[] directory;

    public SegmentList(ByteString[] segments, int[] directory) {
        this.segments = segments;
        this.directory = directory;
    }

    // Number of entries in the list.
    @Override
    public int b() {
        return segments.length;
    }

    @Override
    public boolean contains(Object element) {
        // The type check comes first, so the superclass only ever sees ByteString arguments;
        // anything else, including null, gives false here and -1 in the index lookups.
        if (!(element instanceof ByteString)) return false;
        return super.contains((ByteString) element);
    }

    @Override
    public Object get(int index) {
        // An index outside 0 to segments.length minus 1 throws ArrayIndexOutOfBoundsException from
        // the array access.
        return segments[index];
    }

    @Override
    public int indexOf(Object element) {
        if (!(element instanceof ByteString)) return -1;
        return super.indexOf((ByteString) element);
    }

    @Override
    public int lastIndexOf(Object element) {
        if (!(element instanceof ByteString)) return -1;
        return super.lastIndexOf((ByteString) element);
    }
}
