// Stands in for Room's RoomSQLiteQuery (shrunk C2.e_2): the query text and its bindings by 1-based position (d types, e longs, f doubles, g strings, h blobs).
package C2

class e_2(@JvmField val sql: String, capacity: Int) {
    @JvmField val d = IntArray(capacity + 1)
    @JvmField val e = LongArray(capacity + 1)
    @JvmField val f = DoubleArray(capacity + 1)
    @JvmField val g = arrayOfNulls<String>(capacity + 1)
    @JvmField val h = arrayOfNulls<ByteArray>(capacity + 1)
}
