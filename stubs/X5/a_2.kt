// Stand-in for a shrunk class (X5.a_2): m is Room's appendPlaceholders, count first; o is core-ktx's
// bundleOf for the value kinds its callers pass (null, String, Int, Long, Double, Boolean).
package X5

import android.os.Bundle

/**
 * o throws for Float, arrays, Parcelable, Serializable and other kinds that core-ktx's bundleOf
 * accepts.
 */
object a_2 {
    @JvmStatic
    fun m(count: Int, builder: StringBuilder) = androidx.room.util.appendPlaceholders(builder, count)

    @JvmStatic
    fun o(vararg pairs: Pair<String, Any?>): Bundle {
        val bundle = Bundle(pairs.size)
        for ((key, value) in pairs) {
            when (value) {
                null -> bundle.putString(key, null)
                is String -> bundle.putString(key, value)
                is Int -> bundle.putInt(key, value)
                is Long -> bundle.putLong(key, value)
                is Double -> bundle.putDouble(key, value)
                is Boolean -> bundle.putBoolean(key, value)
                else -> throw IllegalArgumentException("Illegal value type ${value.javaClass.canonicalName} for key \"$key\"")
            }
        }
        return bundle
    }
}
