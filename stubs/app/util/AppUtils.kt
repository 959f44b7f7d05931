// Stand-in for kotlin.collections' list builders (createListBuilder, build, listOf(element)) and
// Compose's stringResource (getStringResource), Resources.getIdentifier (getResourceId), merged under a made-up name.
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
}
