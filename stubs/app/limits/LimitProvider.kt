// Stands in for a library's size and version limits interface under a made-up name (as Play services' module version lookup and a crash reporter's session limits read it): default and maximum sizes, and the limit for a named module, local or remote.
package app.limits

import android.content.Context

interface LimitProvider {
    fun getDefaultSize(): Int

    /** The limit offered for [name] from elsewhere; [processed] is true when there is none here. */
    fun getDefaultFlags(context: Context, name: String, processed: Boolean): Int

    fun getMaxSize(): Int

    fun getLimit(dataType: Context, resultType: String): Int
}
