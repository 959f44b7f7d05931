// Stand-in for androidx.collection's SparseArrayCompat under its shrunk name (the real one hides its
// fields): int keys kept sorted, with a (garbage flag), c (values) and d (size) as the shrunk fields and
// d/f/g/h/i/j as get, keyAt, put, remove, size, valueAt.
package w;

import java.util.Arrays;

public class J_2<E> implements Cloneable {
    public boolean a;
    public int[] b;
    public Object[] c;
    public int d;

    public J_2(int initialCapacity) {
        b = new int[Math.max(initialCapacity, 4)];
        c = new Object[b.length];
    }

    @SuppressWarnings("unchecked")
    public E d(int key) {
        int index = Arrays.binarySearch(b, 0, d, key);
        return index < 0 ? null : (E) c[index];
    }

    public int f(int index) { return b[index]; }

    public void g(int key, E value) {
        int index = Arrays.binarySearch(b, 0, d, key);
        if (index >= 0) {
            c[index] = value;
            return;
        }
        index = ~index;
        if (d == b.length) {
            b = Arrays.copyOf(b, d * 2);
            c = Arrays.copyOf(c, d * 2);
        }
        System.arraycopy(b, index, b, index + 1, d - index);
        System.arraycopy(c, index, c, index + 1, d - index);
        b[index] = key;
        c[index] = value;
        d++;
    }

    /**
     * Shifts the tail down at once and never sets a, where SparseArrayCompat marks the slot
     * deleted, sets its garbage flag and compacts later, so here the indices after the removed key
     * change at every removal.
     */
    public void h(int key) {
        int index = Arrays.binarySearch(b, 0, d, key);
        if (index < 0) return;
        System.arraycopy(b, index + 1, b, index, d - index - 1);
        System.arraycopy(c, index + 1, c, index, d - index - 1);
        c[--d] = null;
    }

    public int i() { return d; }

    @SuppressWarnings("unchecked")
    public E j(int index) { return (E) c[index]; }

    @Override
    @SuppressWarnings("unchecked")
    public J_2<E> clone() {
        try {
            J_2<E> copy = (J_2<E>) super.clone();
            copy.b = b.clone();
            copy.c = c.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("{");
        for (int index = 0; index < d; index++) {
            if (index > 0) text.append(", ");
            text.append(b[index]).append('=').append(c[index]);
        }
        return text.append('}').toString();
    }
}
