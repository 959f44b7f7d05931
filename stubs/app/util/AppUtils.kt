// Stand-in for kotlin.collections' list builders (createListBuilder, build, listOf(element)) and
// Compose's stringResource (getStringResource), Resources.getIdentifier (getResourceId), the data-transport runtime's
// log helpers (makeLogTag, logDebugFormatted), merged under a made-up name.
package app.util

object AppUtils {
    @JvmStatic
    fun <T> createBuffer(): MutableList<T> = ArrayList()

    @JvmStatic
    fun <T> buildUnmodifiableList(builder: MutableList<T>): List<T> = java.util.Collections.unmodifiableList(builder)

    @JvmStatic
    fun <T> singletonListOf(element: T): List<T> = listOf(element)

    @JvmStatic
    fun getStringResource(composer: androidx.compose.runtime.Composer, id: Int): String =
        androidx.compose.ui.res.stringResource(id)

    @JvmStatic
    fun getResourceId(context: android.content.Context, name: String, type: String): Int =
        context.resources.getIdentifier(name, type, context.packageName)

    /** The data-transport runtime's log tag for [tag]. */
    @JvmStatic
    fun makeLogTag(tag: String): String = "TRuntime.$tag"

    /** Logs [format] with [arg] at debug level under the runtime's tag, when that level is on. */
    @JvmStatic
    fun logDebugFormatted(arg: Int, tag: String, format: String) {
        val logTag = makeLogTag(tag)
        if (android.util.Log.isLoggable(logTag, android.util.Log.DEBUG)) {
            android.util.Log.d(logTag, String.format(format, arg))
        }
    }
}
