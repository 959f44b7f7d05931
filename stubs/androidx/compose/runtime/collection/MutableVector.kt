// Stand-in for androidx.compose.runtime.collection.MutableVector: a growable array; under R8's member names a
// is the content, c the size, k indexOf, q removeAt, m isEmpty.
package androidx.compose.runtime.collection

class MutableVector<T>(@JvmField var a: Array<Any?> = arrayOfNulls(16), @JvmField var c: Int = 0) {
    fun k(element: Any?): Int {
        for (index in 0 until c) if (a[index] == element) return index
        return -1
    }

    @Suppress("UNCHECKED_CAST")
    fun q(index: Int): T {
        val removed = a[index] as T
        System.arraycopy(a, index + 1, a, index, c - index - 1)
        a[--c] = null
        return removed
    }

    fun m(): Boolean = c == 0
}
