// Stand-in for a shrunk class (X5.a_2): m is Room's appendPlaceholders, count first.
package X5

object a_2 {
    @JvmStatic
    fun m(count: Int, builder: StringBuilder) = androidx.room.util.appendPlaceholders(builder, count)
}
