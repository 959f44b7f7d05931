// Stands in for androidx.navigation.NavType: how an argument is parsed from a route and kept.
package androidx.navigation

import android.os.Bundle

abstract class NavType<T>(open val isNullableAllowed: Boolean) {
    abstract fun parseValue(value: String): T
    abstract fun put(bundle: Bundle, key: String, value: T)
    abstract operator fun get(bundle: Bundle, key: String): T?

    companion object {
        @JvmField
        val StringType: NavType<Any?> = object : NavType<Any?>(true) {
            override fun parseValue(value: String): Any? = if (value == "null") null else value
            override fun put(bundle: Bundle, key: String, value: Any?) = bundle.putString(key, value as String?)
            override fun get(bundle: Bundle, key: String): Any? = bundle.getString(key)
        }

        @JvmField
        val IntType: NavType<Any?> = object : NavType<Any?>(false) {
            override fun parseValue(value: String): Any? = if (value.startsWith("0x")) value.substring(2).toInt(16) else value.toInt()
            override fun put(bundle: Bundle, key: String, value: Any?) = bundle.putInt(key, value as Int)
            // A key that is not in the bundle gives 0 in this stub, unlike the navigation library,
            // which does not supply a default for a missing integer.
            override fun get(bundle: Bundle, key: String): Any? = bundle.getInt(key)
        }
    }
}
