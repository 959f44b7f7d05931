// Stand-in for androidx.collection's LongSparseArray under its shrunk name: the real array, with
// c/f/g as get, put and remove.
package w;

import androidx.collection.LongSparseArray;

public class m_2<E> extends LongSparseArray<E> {
    public m_2() { super(10); }

    public m_2(int initialCapacity) { super(initialCapacity); }

    /** The shrunk no-argument form (default capacity). */
    public m_2(Object unused) { super(10); }

    public E c(long key) { return get(key); }

    public void f(long key, E value) { put(key, value); }

    public void g(long key) { remove(key); }
}
