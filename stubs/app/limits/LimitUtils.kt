// Stand-in for Play services' DynamiteModule version lookups (app.limits.LimitUtils): limitOf is the
// local module's version, read from its descriptor class as the library does; checkLimit is the
// version Play services offers, and this device has no Play services, so 0.
package app.limits

import android.content.Context

object LimitUtils {
    @JvmStatic
    fun limitOf(context: Context, name: String): Int = try {
        val descriptor = context.applicationContext.classLoader
            .loadClass("com.google.android.gms.dynamite.descriptors.$name.ModuleDescriptor")
        // No MODULE_ID check, and only a missing class gives 0, unlike the library.
        descriptor.getDeclaredField("MODULE_VERSION").getInt(null)
    } catch (e: ClassNotFoundException) {
        0
    }

    @JvmStatic
    fun checkLimit(context: Context, name: String, forced: Boolean): Int = 0
}
