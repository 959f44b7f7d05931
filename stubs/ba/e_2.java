// Stands in for Kotlin's AbstractList under R8's name: the real kotlin.collections.AbstractList, its size as b().
package ba;

public abstract class e_2<E> extends kotlin.collections.AbstractList<E> {
    public abstract int b();

    @Override
    public int getSize() { return b(); }
}
